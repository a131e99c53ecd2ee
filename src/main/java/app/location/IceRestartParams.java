package app.location;

/**
 * The parameters of an ICE restart that a SignalingHandler reports on.
 */
public final class IceRestartParams {
}
