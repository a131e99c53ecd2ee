/*
 * A checked exception type with only the implicit default constructor.
 */
package app.location;

public final class ReconnectionError extends Exception {
}
