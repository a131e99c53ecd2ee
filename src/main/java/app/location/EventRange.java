package app.location;

/**
 * Range an EventData was recorded in.
 */
final class EventRange {
}
