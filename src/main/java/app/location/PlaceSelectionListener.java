/*
 * Declares an empty final class with no members or behavior.
 */
package app.location;

public final class PlaceSelectionListener {}
