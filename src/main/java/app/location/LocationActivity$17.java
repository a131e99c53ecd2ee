package app.location;

import android.app.Activity;
import android.view.View;

/**
 * Animation listener that runs the activity's pending step once the animation ends.
 */
final class LocationActivity$17 extends AnimatorListener {

    private LocationActivity activity;

    LocationActivity$17(LocationActivity locationActivity, Activity activity2, SlopConfig boolConfig, ContentScrollConfig runnable) {
        super(activity2, boolConfig, runnable, 0, 0);
        this.activity = locationActivity;
    }

    @Override
    public final void onAnimationStart(View view) {
        super.onAnimationStart(view);
        // The state is set before the adapter refresh, so the refresh runs with state 22 already
        // in place.
        LocationActivity.setState(this.activity, 22);
        LocationActivity.getAdapter(this.activity).notifyDataSetChanged();
    }

    @Override
    public final void onAnimationEnd(View view) {
        super.onAnimationEnd(view);
        // Only steps 0 to 7 map to an action; any other value runs none.
        switch (LocationActivity.getStep(this.activity)) {
            case 0:
                this.activity.startLocationUpdates();
                break;
            case 1:
                this.activity.stopLocationUpdates();
                break;
            case 2:
                this.activity.showProgress();
                break;
            case 3:
                this.activity.hideProgress();
                break;
            case 4:
                this.activity.updateState(true);
                break;
            case 5:
                LocationActivity.showSettings(this.activity);
                break;
            case 6:
                this.activity.retry();
                break;
            case 7:
                this.activity.closeDialog();
                break;
        }
        // Recreation is checked only after the step action has run on the current instance.
        if (LocationActivity.isRecreateNeeded(this.activity)) {
            this.activity.recreateIfNeeded();
        }
    }
}
