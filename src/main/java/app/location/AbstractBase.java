/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.location;

public abstract class AbstractBase {
}
