/*
 * Abstracts how an ExecutorService is built from a ThreadFactory and an int.
 */
package app.location;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorServiceFactory {
    ExecutorService newExecutor(ThreadFactory threadFactory, int i);
}
