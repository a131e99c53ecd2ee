package app.location;

/**
 * The result a ResultDelivery hands its callback.
 */
public final class CallbackResult {
}
