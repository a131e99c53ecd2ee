/*
 * Passes a PendingResult's outcome to a ResultSetter. On a successful status it fetches the
 * result, converts it and sets it; otherwise it sets a failure built from the status.
 */
package app.location;

import java.util.concurrent.TimeUnit;

final class ResultForwarder implements PendingResult.ResultCallback {
    @Override
    public final void onResult(com.google.android.gms.common.api.Status status) {
        if (status.isSuccess()) {
            PendingResult result = pendingResult;
            // Awaits with a zero timeout, so this call does not block the callback while it
            // fetches the result.
            Result requestView = result.await(0L, TimeUnit.MILLISECONDS);
            resultSetter.setResult(converter.convert(requestView));
        } else {
            resultSetter.setFailure(ResultUtils.createFailure(status));
        }
    }

    final Listener listener;
    final PendingResult pendingResult;
    final ResultSetter resultSetter;
    final ResultConversion.ResultConverter converter;

    ResultForwarder(PendingResult pendingResult, ResultSetter resultSetter, ResultConversion.ResultConverter converter, Listener listener) {
        this.pendingResult = pendingResult;
        this.resultSetter = resultSetter;
        this.converter = converter;
        this.listener = listener;
    }
}
