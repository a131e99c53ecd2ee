/*
 * Interface for state holders that expose a CompanionInfo and return themselves typed as
 * CompanionHolder.
 */
package app.location;

public interface CompanionHolder<S> extends StateHolder<S> {

    CompanionInfo getCompanion();

    CompanionHolder<S> self();
}
