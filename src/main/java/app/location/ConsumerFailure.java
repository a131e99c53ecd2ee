/*
 * Declares an unchecked exception type that adds no fields or constructors of its own.
 */
package app.location;

public final class ConsumerFailure extends RuntimeException {
}
