/*
 * Handles messages on a looper and shows an error notification when the API availability check
 * reports an error the user can resolve.
 */
package app.location;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

final class PlayServicesErrorHandler extends CallbackHandler {
   final ApiAvailability apiAvailability;
   private final Context appContext;

   public PlayServicesErrorHandler(ApiAvailability apiAvailability, Context context) {
      // Uses the calling thread's looper, or the main looper when the calling thread has none.
      super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
      this.apiAvailability = apiAvailability;
      this.appContext = context.getApplicationContext();
   }

   public final void handleMessage(Message msg) {
      switch (msg.what) {
         // Message 1 checks the error code again at handling time, so the notification reflects
         // the current state. Any other message code is only logged.
         case 1:
            int i = apiAvailability.getErrorCode(appContext);
            if (apiAvailability.isUserResolvable(i)) {
               apiAvailability.showErrorNotification(appContext, i);
            }

            return;
         default:
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + msg.what);
            return;
      }
   }
}
