/*
 * Provides one process-wide Executor that runs submitted tasks on a fixed pool of two threads.
 * getInstance builds it lazily with double-checked locking, and execute hands each task straight
 * to the pool.
 */
package o;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraExecutor implements Executor {
    private final ExecutorService executor;
    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed executor.
     */
    private static volatile Executor instance = null;

    CameraExecutor() {
        executor = Executors.newFixedThreadPool(2, new ThreadFactory() {
            private final AtomicInteger threadCount = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable);
                // Threads are named CameraX-camerax_io_0, CameraX-camerax_io_1 and so on;
                // Locale.US keeps the digits ASCII.
                thread.setName(String.format(Locale.US, "CameraX-camerax_io_%d", threadCount.getAndIncrement()));
                return thread;
            }
        });
    }

    public static Executor getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (CameraExecutor.class) {
            if (instance == null) {
                instance = new CameraExecutor();
            }
        }

        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
