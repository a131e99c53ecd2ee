package app.location;

/**
 * Adds no members; it only marks a type as an Api.Option.
 */
public interface RecordSource extends Api.Option {
}
