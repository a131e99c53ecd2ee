/*
 * Reacts to a failed location-settings check. When the failure's status code equals the
 * resolution-required code, it launches that status's pending intent from the held activity, so
 * the user can change the settings; any other failure is ignored.
 */
package app.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.location.LocationSettingsStatusCodes;

final class LocationResolutionCallback implements OnFailureCallback {

    private Activity activity;

    LocationResolutionCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        if (((ResultStatus) exception).status.initViewTreeOwners == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
            try {
                ResultStatus rae = (StatusExceptionWithResult) exception;
                var host = activity;
                var s = rae.status;
                if (s.addContentView != null) {
                    PendingIntent pendingIntent = s.addContentView;
                    if (pendingIntent == null) {
                        throw new NullPointerException("null reference");
                    }
                    // The result comes back to the activity under request code 1080. If the intent
                    // cannot be sent, the exception is swallowed and the settings stay as they
                    // were.
                    host.startIntentSenderForResult(pendingIntent.getIntentSender(), 1080, null, 0, 0, 0);
                }

            } catch (IntentSender.SendIntentException ignored) {
            }
        }
    }
}
