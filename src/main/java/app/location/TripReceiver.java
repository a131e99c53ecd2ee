package app.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the trip-offer signal from the location service and brings the main screen forward with the offer's countdown. */
public class TripReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The flag is set before the start, so the screen opens on the offer. A receiver's context
        // needs NEW_TASK.
        AppPreferences.setIsWaitedToAcceptRequest(true);
        context.startActivity(new Intent(context, LocationActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }
}
