/*
 * Final ListenerException subtype whose only constructor leaves listener null.
 */
package app.location;

public final class FinalListenerException extends ListenerException {
}
