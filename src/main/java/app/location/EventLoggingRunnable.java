/*
 * Runnable that logs one event through the service's analytics with origin "auto" and the
 * settings' app id, then records the returned event under the stored name.
 */
package app.location;

import android.os.Bundle;

final class EventLoggingRunnable implements Runnable {
   private final String name;
   private final String origin;
   private final Bundle params;
   private final AppMeasurementListener listener;

   EventLoggingRunnable(AppMeasurementListener listener, String name, String origin, Bundle params) {
      this.name = name;
      this.origin = origin;
      this.params = params;
      this.listener = listener;
   }

   @Override
   public final void run() {
      // The app id is read when the task runs, not when it is queued.
      Event eventWithOrigin = this.listener.service.getAnalytics().logEvent(name, origin, params, "auto", this.listener.service.getSettings().getAppId(), false, true);
      this.listener.service.recordEvent(NullGuard.checkNotNull(eventWithOrigin), this.name);
   }
}
