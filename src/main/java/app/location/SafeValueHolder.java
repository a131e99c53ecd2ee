/*
 * Exposes AbstractFuture's protected set, so any caller can complete this future.
 */
package app.location;

import com.google.common.util.concurrent.AbstractFuture;

public final class SafeValueHolder<V> extends AbstractFuture<V> {
    @Override
    public final boolean set(V v) {
        return super.set(v);
    }
}
