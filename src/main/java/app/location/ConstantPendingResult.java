/*
 * Pending result that answers any failure with the fixed result given at construction, ignoring
 * the status passed in.
 */
package app.location;

public final class ConstantPendingResult<R extends Result> extends BasePendingResult<R> {
    private final Result result;

    public ConstantPendingResult(ApiConnector apiConnector, Result result) {
        super(apiConnector);
        this.result = result;
    }

    @Override
    public final R createFailedResult(com.google.android.gms.common.api.Status status) {
        return (R) this.result;
    }
}
