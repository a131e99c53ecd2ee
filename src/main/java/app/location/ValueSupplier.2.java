package app.location;

/**
 * Supplies a value of type T on each call.
 */
public interface ValueSupplier<T> {

    public T supply();

}
