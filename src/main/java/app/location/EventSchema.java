package app.location;

/**
 * Schema of the recorded events; EventValue is an event's value (EventData.getValue).
 */
final class EventSchema {
    /**
     * Static nested, so a value needs no EventSchema instance to exist.
     */
    static final class EventValue {
    }
}
