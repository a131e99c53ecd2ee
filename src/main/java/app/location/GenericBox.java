/*
 * Declares a type parameter T but no fields or methods.
 */
package app.location;

public class GenericBox<T> {
}
