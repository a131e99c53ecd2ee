package app.location;

/**
 * Where the next TimedEntry comes from.
 */
public interface EntrySource {
}
