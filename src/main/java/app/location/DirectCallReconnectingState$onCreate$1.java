/*
 * Joins two parent types, re-declares the value getter, and adds a void method taking a T.
 */
package app.location;

public interface DirectCallReconnectingState$onCreate$1<T> extends StateFlow<T>, DirectCallEstablishedState$onAnswerReceived$1<T> {

    @Override
    T _access$001_4();

    void read(T value);
}
