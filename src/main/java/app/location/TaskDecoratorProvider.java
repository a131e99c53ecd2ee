/*
 * Public access point for the decorator held by TaskDecoratorHolder, whose own getter is
 * package-private.
 */
package app.location;

public final class TaskDecoratorProvider {
    public static TaskDecorator getDecorator() {
        return TaskDecoratorHolder.getDecorator();
    }
}
