/*
 * Base for tasks that are initialized once: the constructor calls service.init, initialize runs
 * doInitialize and then service.start, and checkInitialized throws until that has finished.
 */
package app.location;

abstract class InitializationGuard extends TaskBase {
   private boolean initialized;

   InitializationGuard(AnalyticsService service) {
      super(service);
      this.service.init();
   }

   protected abstract boolean doInitialize();

   protected final void checkInitialized() {
      if (!this.isInitialized()) {
         throw new IllegalStateException("Not initialized");
      }
   }

   public final void initialize() {
      if (this.initialized) {
         throw new IllegalStateException("Can't initialize twice");
      } else {
         this.doInitialize();
         this.service.start();
         // The flag is set last, so if doInitialize or start throws it stays false and initialize
         // can be called again.
         this.initialized = true;
      }
   }

   final boolean isInitialized() {
      return this.initialized;
   }
}
