/*
 * Runs submitted tasks one at a time, in submission order, on a wrapped executor. Each task is
 * wrapped so that when it ends, even by throwing, the next queued task is handed on. The active
 * field shows whether a task is in flight.
 */
package app.location;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

final class SerialExecutor implements Executor {
   private final ArrayDeque<Runnable> tasks;
   private final Executor executor;
   private Runnable active;

   SerialExecutor(Executor executor) {
      this.tasks = new ArrayDeque<>();
      this.executor = executor;
   }

   @Override
   public final void execute(Runnable command) {
      synchronized (this) {
         this.tasks.offer(new Runnable() {
            @Override
            public final void run() {
               try {
                  command.run();
               } finally {
                  SerialExecutor.this.scheduleNext();
               }

            }
         });
         // The chain starts only when the executor is idle. Otherwise the running task's finally
         // block picks up this task later.
         if (this.active == null) {
            this.scheduleNext();
         }
      }
   }

   final void scheduleNext() {
      synchronized (this) {
         Runnable next = this.tasks.poll();
         // If the poll finds the queue empty, active becomes null, and the next execute call
         // restarts the chain.
         this.active = next;
         if (next != null) {
            this.executor.execute(this.active);
         }
      }
   }
}
