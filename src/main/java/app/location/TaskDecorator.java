/*
 * Hook for wrapping Runnable and Callable tasks; each method returns the task to use in place of
 * the one passed in.
 */
package app.location;

import java.util.concurrent.Callable;

public interface TaskDecorator {

    Runnable decorate(Runnable runnable);

    <V> Callable<V> decorate(Callable<V> callable);
}
