/*
 * Holds the package's TaskDecorator, set to an IdentityTaskDecorator, which leaves tasks
 * unchanged.
 */
package app.location;

public final class TaskDecoratorHolder {

    private static TaskDecorator decorator = new IdentityTaskDecorator();

    static TaskDecorator getDecorator() {
        return decorator;
    }
}
