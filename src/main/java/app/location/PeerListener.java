package app.location;

/**
 * Base of the handlers of peer connection requests (SignalingHandler).
 */
public interface PeerListener {
}
