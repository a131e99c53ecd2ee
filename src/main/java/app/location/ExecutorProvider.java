package app.location;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorProvider {
   private static volatile ExecutorFactory instance = new DefaultExecutorFactory();

   public static ExecutorFactory getInstance() {
      return instance;
   }

   static final class DefaultExecutorFactory implements ExecutorFactory {
      private DefaultExecutorFactory() {
      }

      @Override
      public final ExecutorService newExecutorService(ThreadFactory factory) {
         // One thread with an unbounded queue, so tasks run one at a time in the order they were
         // submitted.
         ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), factory);
         // The idle thread ends after 60 seconds and is recreated on the next task.
         executor.allowCoreThreadTimeOut(true);
         // The wrapper keeps callers from casting back and reconfiguring the pool.
         return Executors.unconfigurableExecutorService(executor);
      }
   }
}
