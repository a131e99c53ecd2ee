/*
 * Consumer that passes each event's payload to the target and drops events while the target
 * reports itself disabled.
 */
package app.location;

public final class EventForwarder implements ValueConsumer {
    public final EventTarget target;

    public EventForwarder(EventTarget target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        EventTarget eventTarget = this.target;
        EventSource.Event event = (EventSource.Event) obj;
        if (eventTarget.isEnabled()) {
            // Every forwarded event passes false as the second argument.
            eventTarget.handle(event.payload, false);
        }
    }
}
