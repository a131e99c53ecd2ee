/*
 * Makes threads from the default executor thread factory. Each task is wrapped in
 * BackgroundPriorityRunnable, and each thread is named with the base name plus a running index.
 */
package app.location;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CountingThreadFactory implements ThreadFactory {
   private final ThreadFactory defaultFactory;
   private final String threadName;
   private final AtomicInteger counter;

   public CountingThreadFactory(String threadName) {
      this.counter = new AtomicInteger();
      this.defaultFactory = Executors.defaultThreadFactory();
      this.threadName = threadName;
   }

   public final Thread newThread(Runnable wrappedRunnable) {
      BackgroundPriorityRunnable runnable = new BackgroundPriorityRunnable(wrappedRunnable, 0);
      Thread thread = this.defaultFactory.newThread(runnable);
      // getAndIncrement keeps indexes unique across concurrent calls: with base name io, the first
      // thread is io[0] and the next io[1].
      int threadNumber = this.counter.getAndIncrement();
      thread.setName(threadName + "[" + threadNumber + "]");
      return thread;
   }
}
