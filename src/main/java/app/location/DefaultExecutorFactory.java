/*
 * Builds a one-thread executor with an unbounded LinkedBlockingQueue, so submitted tasks queue up
 * and run one at a time.
 */
package app.location;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class DefaultExecutorFactory implements ExecutorServiceFactory {
    DefaultExecutorFactory() {
    }

    public final ExecutorService newExecutor(ThreadFactory threadFactory, int i) {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // The single core thread exits after 60 idle seconds.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // Wrapping hides the ThreadPoolExecutor, so callers cannot cast the result back and resize
        // the pool.
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }
}
