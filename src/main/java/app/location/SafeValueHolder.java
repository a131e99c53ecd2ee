package app.location;

public final class SafeValueHolder<V> extends AbstractValueHolder.Holder<V> {
    /**
     * Delegates to the base set and returns its result unchanged.
     */
    @Override
    public final boolean set(V v) {
        return super.set(v);
    }
}
