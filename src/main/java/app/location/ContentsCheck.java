package app.location;

/**
 * Checks whether two items have the same contents (ChangeChecks).
 */
public interface ContentsCheck {
}
