package app.location;

public final class ExecutorProvider {
   /**
    * Token argument only selects the package-private constructor.
    */
   private static final ExecutorFactory DEFAULT_FACTORY = new ThreadPoolExecutorFactory((PrivateCtorToken)null);
   /**
    * Volatile so readers on any thread see the current factory.
    */
   private static volatile ExecutorFactory factory;

   public static ExecutorFactory getFactory() {
      return factory;
   }

   static {
      factory = DEFAULT_FACTORY;
   }
}
