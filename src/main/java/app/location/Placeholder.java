/*
 * Declares an empty final class with no fields or methods.
 */
package app.location;

public final class Placeholder {
}
