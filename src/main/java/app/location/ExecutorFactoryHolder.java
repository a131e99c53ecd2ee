/*
 * Holds the process-wide ExecutorServiceFactory, which starts as a DefaultExecutorFactory.
 */
package app.location;

public final class ExecutorFactoryHolder {

    private static volatile ExecutorServiceFactory factory = new DefaultExecutorFactory();

    public static ExecutorServiceFactory getFactory() {
        return factory;
    }
}
