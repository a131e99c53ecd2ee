/*
 * Callable that returns the app instance id for a consent request, or logs a message and returns
 * null when consent is not granted or no app instance exists.
 */
package app.location;

import java.util.concurrent.Callable;

final class AppInstanceIdCallable implements Callable {
   private final ConsentRequest request;
   private final AnalyticsService service;

   @Override
   public final Object call() {
      // The && short-circuits, so ConsentPolicy.check runs only after storage consent for the
      // request's app id is granted.
      if (service.hasAnalyticsStorageConsent(NullGuard.checkNotNull(this.request.appId)).isGranted() && ConsentPolicy.check(this.request.consentType).isGranted()) {
         AppInstance appInfo = service.getAppInstance(this.request);
         if (appInfo == null) {
            service.logger().getWarningLogger().log("App info was null when attempting to get app instance id");
            return null;
         } else {
            return appInfo.getId();
         }
      } else {
         service.logger().getLogger().log("Analytics storage consent denied. Returning null app instance id");
         return null;
      }
   }

   AppInstanceIdCallable(AnalyticsService service, ConsentRequest request) {
      this.request = request;
      this.service = service;
   }
}
