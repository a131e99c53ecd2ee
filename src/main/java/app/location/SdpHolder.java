package app.location;

/**
 * Holder of a session description; an Observer hears of it (AudioTrackObserver).
 */
public final class SdpHolder {
    /**
     * Package-private and abstract: only subclasses within this package can hear of the
     * description.
     */
    abstract static class Observer {
    }
}
