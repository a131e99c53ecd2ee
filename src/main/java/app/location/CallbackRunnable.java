/*
 * Runs a wrapped Runnable and reports to a Task: onSuccess with null after a normal return, or
 * onFailure with any Exception the Runnable throws.
 */
package app.location;

public final class CallbackRunnable implements Runnable {
    private Task callback;
    private Runnable task;

    public CallbackRunnable(Runnable task, Task callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Runnable currentTask = this.task;
        Task currentCallback = this.callback;
        try {
            currentTask.run();
            currentCallback.onSuccess(null);
        } catch (Exception e) {
            currentCallback.onFailure(e);
        }
    }
}
