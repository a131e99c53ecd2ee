/*
 * Creates executor services over a caller-supplied thread factory, either single-threaded or with
 * a given thread count and priority.
 */
package app.location;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
   ExecutorService createSingle(ThreadFactory threadFactory, int priority);

   ExecutorService create(int numThreads, ThreadFactory threadFactory, int priority);
}
