package app.location;

/**
 * The screen's two state slots, fed by BaseActivity: the location providers' state and the network status.
 */
public interface DataCallback {
    /**
     * enabled means a location provider is on; online means the device has a connection.
     */
    void onStateChanged(boolean enabled);

    void onStatusChanged(boolean online);
}
