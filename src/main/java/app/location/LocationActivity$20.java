/*
 * Success callback for a location lookup. A mock location only shows a notice, and a missing
 * location schedules a retry. A real location is handed to the activity, and the next step is then
 * chosen from the GPS and network mode preferences.
 */
package app.location;

import android.location.Location;
import android.os.Handler;

final class LocationActivity$20 implements OnSuccessCallback {

    final LocationActivity this$0;

    LocationActivity$20(LocationActivity locationActivity) {
        this.this$0 = locationActivity;
    }

    @Override
    public final void onSuccess(Object o) {
        Location location = (Location) o;
        if (!LocationActivity.isMockLocation(location)) {
            this.this$0.handleLocation(location);
            // handleLocation has already run by here, for a null location too.
            if (location != null) {
                // GPS mode 1 takes priority and requests updates with the activity as consumer.
                // Failing that, network mode 1 calls fetchLocation; otherwise the state is updated
                // with false.
                if (1 == AppPreferences.getGpsMode()) {
                    LocationActivity locationActivity = this.this$0;
                    locationActivity.requestLocation((LocationTracker2.LocationConsumer) locationActivity);
                } else if (1 == AppPreferences.getNetworkMode()) {
                    this.this$0.fetchLocation();
                } else {
                    this.this$0.updateState(false);
                }
            } else {
                // new Handler() binds to the calling thread's looper, so the retry runs on that
                // thread after 2000 ms.
                new Handler().postDelayed(new LocationActivity$20$5(this), 2000);
            }
        } else {
            LocationActivity locationActivity2 = this.this$0;
            CurrencyUtils.showMessage(locationActivity2.getResources().getString(R.string.notice_image_description), locationActivity2);
        }
    }
}
