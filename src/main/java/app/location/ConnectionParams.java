package app.location;

/**
 * The parameters of a connection request that a SignalingHandler handles.
 */
public final class ConnectionParams {
}
