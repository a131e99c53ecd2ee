package app.location;

/**
 * The message of a TimedEntry.
 */
public final class EntryMessage {
}
