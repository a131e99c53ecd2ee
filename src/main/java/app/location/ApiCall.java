package app.location;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Base class for calls run against a {@link ClientRecord}.
 */
public abstract class ApiCall {
    /**
     * The type code given by the subclass.
     */
    public final int apiId;

    /**
     * Builds a status with code 19 from the exception's class name and message.
     */
    static Status toStatus(RemoteException e) {
        // For example, a DeadObjectException with message "gone" yields "DeadObjectException:
        // gone".
        String simpleName = e.getClass().getSimpleName();
        String localizedMessage = e.getLocalizedMessage();
        // The message can read "null" when the exception has none.
        return new Status(19, simpleName + ": " + localizedMessage);
    }

    /**
     * Construct an ApiCall with the given type code.
     */
    public ApiCall(int apiId) {
        this.apiId = apiId;
    }

    /**
     * Fails the call with the given status.
     */
    public abstract void onFailure(Status status);

    /**
     * Hands this call's task to the given notifier.
     *
     * @param completionNotifier The notifier reference.
     * @param success            Flag passed on to the notifier.
     */
    public abstract void notifyCompletion(CompletionNotifier completionNotifier, boolean success);

    /**
     * Runs the call against a client record.
     *
     * @param clientRecord The record of the client to call the method on.
     */
    public abstract void execute(ClientRecord clientRecord) throws DeadObjectException;

    public abstract void onException(Exception exception);
}
