/*
 * Supplies two executors: a background pool that runs tasks one at a time, and an executor that
 * runs each task at once on the caller's thread.
 */
package app.location;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundExecutors {
    private static final Executor DIRECT_EXECUTOR = Runnable::run;

    public static ExecutorService create() {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Core size 0 with an unbounded queue means tasks wait in the queue and run one after
        // another on a single worker thread, which ends after 30 idle seconds.
        return new ThreadPoolExecutor(0, 1, 30L, timeUnit, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("firebase-iid-executor"));
    }

    static Executor directExecutor() {
        return DIRECT_EXECUTOR;
    }
}
