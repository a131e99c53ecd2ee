package app.location;

/**
 * Holds a state of type S (CompanionHolder).
 */
public interface StateHolder<S> {
}
