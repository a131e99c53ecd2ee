/*
 * Creates fixed-size thread pools whose idle threads exit after 60 seconds, wrapped so callers
 * cannot reconfigure them by casting. Tasks beyond the thread count wait in an unbounded queue.
 */
package app.location;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Creates {@link java.util.concurrent.Executor}s using {@link
 * java.util.concurrent.ThreadPoolExecutor}.
 */
final class ThreadPoolExecutorFactory implements ExecutorFactory {

  private ThreadPoolExecutorFactory() {}

  /**
   * Package callers use this token constructor because the no-argument one is private.
   */
  ThreadPoolExecutorFactory(PrivateCtorToken token) {}

  @Override
  public ExecutorService createSingle(ThreadFactory threadFactory, int priority) {
    return create(1, threadFactory, 1);
  }

  @Override
  public ExecutorService create(int numThreads, ThreadFactory threadFactory, int priority) {
    // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows past
    // numThreads.
    ThreadPoolExecutor result =
        new ThreadPoolExecutor(
            numThreads, numThreads, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
    // Lets even core threads time out, so a pool with no work shrinks to zero threads after 60
    // idle seconds.
    result.allowCoreThreadTimeOut(true);
    return Executors.unconfigurableExecutorService(result);
  }
}
