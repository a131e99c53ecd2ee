/*
 * A RecoveryHandler that responds to a DataFailure by running the wrapped callback and returning
 * the data it produces as the replacement.
 */
package app.location;

public final class ProducerFunction<T> implements RecoveryHandler<T> {

    private final ResultCallback<DataFailure, T> producer;

    public ProducerFunction(ResultCallback<? super DataFailure, ? extends T> resultCallback) {
        ParameterChecks.requireNotNull(resultCallback, "produceNewData");
        // The cast drops the wildcards, so the callback can be invoked with a DataFailure and
        // treated as returning T.
        this.producer = (ResultCallback<DataFailure, T>) resultCallback;
    }

    @Override
    public final Object handleFailure(DataFailure invoke) {
        return this.producer.invoke(invoke);
    }
}
