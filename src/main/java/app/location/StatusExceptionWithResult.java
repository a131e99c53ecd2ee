package app.location;

import com.google.android.gms.common.api.Status;

/**
 * A failure the user can resolve through the status's PendingIntent.
 */
public final class StatusExceptionWithResult extends ResultStatus {
    /**
     * Keeps the status unchanged; the resolution is read from it.
     */
    public StatusExceptionWithResult(Status status) {
        super(status);
    }
}
