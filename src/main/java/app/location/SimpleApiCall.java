/*
 * Runs an ExecutableRequest against the client. Status failures fail the task with an exception
 * built by the ResultFactory, and notifyCompletion hands the task to a CompletionNotifier. Unlike
 * ApiCallBase, it rethrows a DeadObjectException without first failing the task.
 */
package app.location;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * A call that runs an {@link app.location.ExecutableRequest} and reports its outcome through a {@link TaskSource}.
 */
public final class SimpleApiCall extends ResultFilter {
    private final TaskSource taskSource;
    private final ExecutableRequest executableRequest;
    private final ResultFactory resultFactory;

    public SimpleApiCall(int type, ExecutableRequest executableRequest, TaskSource taskSource, ResultFactory resultFactory) {
        super(type);
        this.taskSource = taskSource;
        this.executableRequest = executableRequest;
        this.resultFactory = resultFactory;
        // Type code 2 cannot be combined with a request that auto-resolves missing features; any
        // other type code skips this check.
        if (type == 2 && executableRequest.shouldAutoResolveMissingFeatures()) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }


    @Override
    public final void onFailure(Status status) {
        taskSource.setException(resultFactory.createFailedResult(status));
    }

    @Override
    public final boolean shouldAutoResolveMissingFeatures(ClientRecord clientRecord) {
        return executableRequest.shouldAutoResolveMissingFeatures();
    }

    @Override
    public final void notifyCompletion(CompletionNotifier completionNotifier, boolean z) {
        completionNotifier.addListener(taskSource, z);
    }

    @Override
    public final void execute(ClientRecord clientRecord) {
        try {
            executableRequest.execute(clientRecord.getClient(), taskSource);
        } catch (DeadObjectException e) {
            // execute declares no checked exceptions, so sneakyThrow rethrows the
            // DeadObjectException unchanged. Its return value is never used, because sneakyThrow
            // always throws.
            throw sneakyThrow(e);
        } catch (RemoteException e) {
            // Treat remote exceptions as error states
            onFailure(ApiCall.toStatus(e));
        } catch (RuntimeException e) {
            taskSource.setException(e);
        }
    }

    @Override
    public final void onException(Exception exception) {
        taskSource.setException(exception);
    }

    @Override
    public final RecordEntry[] getRequiredFeatures(ClientRecord clientRecord) {
        return executableRequest.getRequiredFeatures();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through without being
        // wrapped.
        throw (T) thrown;
    }
}
