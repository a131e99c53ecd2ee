/*
 * A ResultSelector whose single _state field is changed through a shared
 * AtomicReferenceFieldUpdater: allocate claims it by storing the none marker when the state is
 * null, and free resets it to null.
 */
package app.location;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

final class OnceState extends ResultSelector {
    static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(OnceState.class, Object.class, "_state");
    private volatile Object _state;

    public OnceState() {
    }

    public static final AtomicReferenceFieldUpdater stateUpdater() {
        return STATE_UPDATER;
    }

    @Override // app.location.ResultSelector
    public final CoroutineContinuation<UnitValue>[] free(Object obj) {
        STATE_UPDATER.set(this, null);
        // Returns the shared empty array, so there are no continuations to resume after a free.
        return EmptyWaiters.EMPTY;
    }

    @Override // app.location.ResultSelector
    public final boolean allocate(Object obj) {
        AtomicReferenceFieldUpdater updater = STATE_UPDATER;
        // A state already set means the slot is taken, so allocate reports false and leaves it
        // unchanged.
        if (updater.get(this) != null) {
            return false;
        }
        updater.set(this, SlotSymbols.none());
        return true;
    }
}
