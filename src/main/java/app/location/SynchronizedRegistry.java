package app.location;

public final class SynchronizedRegistry implements EventSink {
    private EventDispatcher delegate;

    public SynchronizedRegistry(EventDispatcher eventDispatcher) {
        this.delegate = eventDispatcher;
    }

    @Override
    public final void accept(SinkEvent event) {
        EventDispatcher dispatcher = this.delegate;
        // The check and the forwarding both read dispatcher.sink under one monitor, so one call
        // sees a single sink.
        synchronized (dispatcher) {
            // While the buffering sink is active, keep a copy of the event.
            if (dispatcher.sink instanceof BufferingSink) {
                dispatcher.pending.add(event);
            }
            dispatcher.sink.accept(event);
        }
    }
}
