package o;

/**
 * The context a CallLogListener accepts.
 */
public final class CallSummaryRequest<T> {
}
