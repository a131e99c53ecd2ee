package app.location;

/**
 * Gives a value of type T (DirectCallReconnectingState$onCreate$1 both gives and reads one).
 */
public interface StateFlow<T> {
    /**
     * Returns the value held by the implementer.
     */
    T _access$001_4();
}
