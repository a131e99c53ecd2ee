/*
 * Exposes a process-wide ExecutorFactory, a ThreadPoolExecutorFactory created when the class
 * loads.
 */
package app.location;

public final class ExecutorProvider {
   private static volatile ExecutorFactory instance = new ThreadPoolExecutorFactory((PrivateCtorToken) null);

   public static ExecutorFactory getInstance() {
      return instance;
   }
}
