package app.location;

/**
 * Checks whether two items are the same item (ChangeChecks).
 */
public interface ItemChangeCheck {
}
