package app.location;

/**
 * Callbacks of a DataSource: a Listener is registered with it.
 */
public final class DataSourceCallbacks {
    /**
     * Has no methods, so it only marks an object as a listener.
     */
    public interface Listener {
    }
}
