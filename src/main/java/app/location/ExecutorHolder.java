/*
 * Holds one executor shared by all callers, built once when the class is first used, with threads
 * from a CountingThreadFactory named GAC_Executor.
 */
package app.location;

import java.util.concurrent.ExecutorService;

public final class ExecutorHolder
{
    private static final ExecutorService executor;
    
    static {
        executor = ExecutorProvider.getInstance().create(2, new CountingThreadFactory("GAC_Executor"), 2);
    }
    
    public static ExecutorService getExecutor() {
        return ExecutorHolder.executor;
    }
}
