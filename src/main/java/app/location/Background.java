/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.location;

public final class Background {
}
