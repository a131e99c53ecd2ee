/*
 * Builds a new EventStore on each supply call, taking fresh values from four providers. The name
 * provider is not supplied here; the provider object itself is passed to EventStore.
 */
package app.location;

public final class SQLiteEventStore_Factory implements setPrimaryBackground<EventStore> {
    private final getLocalVideoSink<Clock> firstClockProvider;
    private final getLocalVideoSink<containsKey> containsKeyProvider;
    private final getLocalVideoSink<String> nameProvider;
    private final getLocalVideoSink<EventStoreConfig> configProvider;
    private final getLocalVideoSink<Clock> secondClockProvider;

    public SQLiteEventStore_Factory(getLocalVideoSink<Clock> firstClockProvider, getLocalVideoSink<Clock> secondClockProvider, getLocalVideoSink<EventStoreConfig> configProvider, getLocalVideoSink<containsKey> containsKeyProvider, getLocalVideoSink<String> nameProvider) {
        this.firstClockProvider = firstClockProvider;
        this.secondClockProvider = secondClockProvider;
        this.configProvider = configProvider;
        this.containsKeyProvider = containsKeyProvider;
        this.nameProvider = nameProvider;
    }

    @Override
    public final Object supply() {
        // The first and second clock providers fill the first two constructor arguments in that
        // order, so swapping them changes which clock the store receives.
        return new EventStore(this.firstClockProvider.supply(), this.secondClockProvider.supply(), this.configProvider.supply(), this.containsKeyProvider.supply(), this.nameProvider);
    }
}
