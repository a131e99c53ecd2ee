package app.location;

import java.util.concurrent.Executor;

/**
 * Bridges a completed task into a TaskSource: success, failure and cancellation are each forwarded
 * to the matching trySet call.
 */
final class ContinueWithTaskListener<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnCanceledListener, OnFailureListener, Completion {
    private final Executor executor;
    /**
     * The completer is reached only through getCompleter, from the runnable that onComplete posts.
     */
    private final Completer completer;
    /**
     * Several callbacks may report to the same source. Only the first trySet sets the outcome.
     */
    private final TaskSource source;

    @Override
    public final void onCanceled() {
        // The trySet form leaves the source untouched if it already has an outcome, so a late
        // callback cannot overwrite it.
        this.source.trySetCancelled();
    }

    @Override
    public final void onFailure(Exception exc) {
        this.source.trySetException(exc);
    }

    @Override
    public final void onComplete(CompletedTask completedTask) {
        // Completion handling runs on the supplied executor rather than the calling thread; with
        // DirectExecutor it runs inline.
        this.executor.execute(new SoundType(this, completedTask));
    }

    @Override
    public final void onSuccess(TContinuationResult tcontinuationresult) {
        // This is a trySet too, so a result arriving after a cancel or a failure is dropped.
        this.source.trySetResult(tcontinuationresult);
    }

    public ContinueWithTaskListener(Executor executor, Completer completer, TaskSource source) {
        this.executor = executor;
        this.completer = completer;
        this.source = source;
    }

    /**
     * Static accessor so the runnable posted in onComplete can reach the completer.
     */
    static Completer getCompleter(ContinueWithTaskListener task) {
        return task.completer;
    }
}
