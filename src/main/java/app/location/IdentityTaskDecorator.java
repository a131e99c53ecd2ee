/*
 * TaskDecorator that returns each Runnable or Callable it is given unchanged, so decorating a task
 * through it leaves the task to run exactly as it was.
 */
package app.location;

import java.util.concurrent.Callable;

final class IdentityTaskDecorator implements TaskDecorator {

    public final Runnable decorate(Runnable runnable) {
        return runnable;
    }

    public final <V> Callable<V> decorate(Callable<V> callable) {
        return callable;
    }

    IdentityTaskDecorator() {
    }
}
