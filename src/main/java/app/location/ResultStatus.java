package app.location;

import com.google.android.gms.common.api.Status;

/**
 * A failed call, with the status that says why.
 */
public class ResultStatus extends Exception {
    /**
     * Public and final, so callers read why the call failed directly.
     */
    public final Status status;

    public ResultStatus(Status status) {
        this.status = status;
    }
}
