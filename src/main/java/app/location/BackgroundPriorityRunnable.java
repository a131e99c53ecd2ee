/*
 * Wraps a task so that the thread running it first sets its Android thread priority to 0, then
 * runs the task.
 */
package app.location;

final class BackgroundPriorityRunnable implements Runnable {
   private final Runnable delegate;

   public BackgroundPriorityRunnable(Runnable delegate, int priority) {
      this.delegate = delegate;
   }

   public final void run() {
      android.os.Process.setThreadPriority(0);
      this.delegate.run();
   }
}
