package app.location;

/**
 * The listener a ListenerException was raised for.
 */
public interface ErrorListener {
}
