package app.location;

/**
 * Adds no members; it only marks a type as the options of an API client (Options).
 */
public interface RecordSource extends Options {
}
