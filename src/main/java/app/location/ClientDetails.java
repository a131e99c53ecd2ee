package app.location;

/**
 * Details of the client a BatchRequest is sent for.
 */
public abstract class ClientDetails {
}
