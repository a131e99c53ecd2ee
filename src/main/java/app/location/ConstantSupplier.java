/*
 * Holds one non-null value and returns it from every provide call; getFor ignores its argument and
 * returns null.
 */
package app.location;

public final class ConstantSupplier<T> implements ValueProvider<T> {
    private final T value;

    public ConstantSupplier(T t) {
        if (t == null) {
            throw new NullPointerException("object");
        }
        this.value = t;
    }

    @Override
    public final T provide() {
        return this.value;
    }

    public final T getFor(Object obj) {
        return null;
    }
}
