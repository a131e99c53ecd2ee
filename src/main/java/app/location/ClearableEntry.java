package app.location;

/**
 * An entry of the AnimationRegistry that can drop what it holds.
 */
public interface ClearableEntry {
    /**
     * Drops what the entry holds; each implementation decides what that means.
     */
    void clear();
}
