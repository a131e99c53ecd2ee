package app.location;

/**
 * The lifecycle of a component (LifecycleOwnerService): the events its ServiceEventDispatcher hands it, in
 * order; it keeps the last one.
 */
public final class ComponentLifecycle {
    public enum Event {
        ON_CREATE, ON_START, ON_STOP, ON_DESTROY
    }

    private final LifecycleProvider owner;
    private Event lastEvent;

    ComponentLifecycle(LifecycleProvider owner) {
        this.owner = owner;
    }

    final void handleEvent(Event event) {
        // Only the latest event is kept; earlier ones are overwritten, not queued.
        lastEvent = event;
    }
}
