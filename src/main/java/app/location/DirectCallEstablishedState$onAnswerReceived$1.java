package app.location;

/**
 * Base of DirectCallReconnectingState$onCreate$1, a holder of a value of type T.
 */
public interface DirectCallEstablishedState$onAnswerReceived$1<T> {
}
