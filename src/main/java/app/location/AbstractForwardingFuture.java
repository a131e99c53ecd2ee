package app.location;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Declares no members, so subclasses supply the whole ListenableFuture contract.
 */
public abstract class AbstractForwardingFuture<V> implements ListenableFuture<V> {
}
