/*
 * Queues each event that has a non-empty token on the service executor as an EventLoggingRunnable;
 * a null or empty token drops the event.
 */
package app.location;

import android.os.Bundle;
import android.text.TextUtils;

final class AppMeasurementListener implements EventCallback {
   final AnalyticsService service;

   AppMeasurementListener(AnalyticsService carrier) {
      this.service = carrier;
   }

   @Override
   public final void onEvent(String token, String eventName, Bundle params) {
      if (TextUtils.isEmpty(token)) {
         // peekLogger can return null, and then the dropped event goes unreported.
         if (AnalyticsService.peekLogger(this.service) != null) {
            AnalyticsService.peekLogger(this.service).logger().getEventLogger().log("AppId not known when logging event", eventName);
         }

      } else {
         this.service.executor().execute(new EventLoggingRunnable(this, token, eventName, params));
      }
   }
}
