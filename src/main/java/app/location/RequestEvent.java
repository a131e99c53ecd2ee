package app.location;

/**
 * One event of a BatchRequest.
 */
public abstract class RequestEvent {
}
