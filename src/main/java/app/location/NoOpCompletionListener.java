/*
 * Ignores a task's completion, for callers that need no result.
 */
package app.location;

final class NoOpCompletionListener implements OnCompleteCallback<Void> {
    @Override
    public void onComplete(TaskResult<Void> task) {
    }
}
