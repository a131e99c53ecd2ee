/*
 * Makes threads from the default executor thread factory, wraps each task in
 * BackgroundPriorityRunnable, and gives every thread the same fixed name.
 */
package app.location;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
   private final ThreadFactory defaultFactory;
   private final String name;

   public NamedThreadFactory(String name) {
      this.defaultFactory = Executors.defaultThreadFactory();
      this.name = name;
   }

   public final Thread newThread(Runnable wrappedRunnable) {
      BackgroundPriorityRunnable runnable = new BackgroundPriorityRunnable(wrappedRunnable, 0);
      Thread thread = this.defaultFactory.newThread(runnable);
      // No index is appended here, unlike CountingThreadFactory, so all threads from one factory
      // share a name.
      thread.setName(this.name);
      return thread;
   }
}
