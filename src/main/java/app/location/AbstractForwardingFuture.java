package app.location;

/**
 * Declares no members, so subclasses supply the whole CallbackFuture contract.
 */
public abstract class AbstractForwardingFuture<V> implements CallbackFuture<V> {
}
