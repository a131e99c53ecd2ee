/*
 * Hands out the single shared DirectExecutor instance as a plain Executor.
 */
package app.location;

import java.util.concurrent.Executor;

public final class DirectExecutorProvider {
    public static Executor getExecutor() {
        return DirectExecutor.INSTANCE;
    }
}
