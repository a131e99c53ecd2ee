package app.location;

/**
 * The kind of a CallType.
 */
final class CallKind {
}
