package app.location;

/**
 * Something that can be disposed of once (DisposableReference).
 */
public interface Disposable {
    /**
     * Implementations decide what a second call does; this interface sets no rule.
     */
    void dispose();
}
