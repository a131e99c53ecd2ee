/*
 * Adapts a subclass's doExecute to the ApiCall contract and routes every outcome into the shared
 * TaskSource. Status failures become a ResultStatus exception, and runtime exceptions are set on
 * the task directly.
 */
package app.location;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Base class for calls that report their outcome through a {@link TaskSource}.
 */
abstract class ApiCallBase extends ResultFilter {
    protected final TaskSource taskSource;

    public ApiCallBase(int type, TaskSource taskSource) {
        super(type);
        this.taskSource = taskSource;
    }


    @Override
    public final void onFailure(Status status) {
        taskSource.setException(new ResultStatus(status));
    }

    @Override
    public final void execute(ClientRecord clientRecord) throws DeadObjectException {
        // A DeadObjectException fails the task and is also rethrown to the caller. Any other
        // RemoteException only fails the task with a code-19 status.
        try {
            doExecute(clientRecord);
        } catch (DeadObjectException e) {
            onFailure(ApiCall.toStatus(e));
            throw e;
        } catch (RemoteException e) {
            // Other remote failures fail the task with a status built from the exception
            onFailure(ApiCall.toStatus(e));
        } catch (RuntimeException e) {
            taskSource.setException(e);
        }
    }

    @Override
    public final void onException(Exception exception) {
        taskSource.setException(exception);
    }

    protected abstract void doExecute(ClientRecord clientRecord) throws RemoteException;

    @Override
    public void notifyCompletion(CompletionNotifier notifier, boolean success) {}
}
