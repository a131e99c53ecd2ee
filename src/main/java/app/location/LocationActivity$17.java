/*
 * Ties the activity's navigation drawer to its toolbar. Opening the drawer sets activity state 22
 * and rebinds the drawer list. Closing it opens the screen for the activity's current step, then
 * recreates the activity if it is flagged for that.
 */
package app.location;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer listener that runs the activity's pending step (the menu item chosen) once the drawer has closed.
 */
final class LocationActivity$17 extends ActionBarDrawerToggle {

    private LocationActivity activity;

    LocationActivity$17(LocationActivity locationActivity, Activity activity2, DrawerLayout boolConfig, Toolbar runnable) {
        // The two zeros are passed as the open and close description resource ids.
        super(activity2, boolConfig, runnable, 0, 0);
        this.activity = locationActivity;
    }

    @Override
    public final void onDrawerOpened(View view) {
        super.onDrawerOpened(view);
        LocationActivity.setState(this.activity, 22);
        LocationActivity.getAdapter(this.activity).notifyDataSetChanged();
    }

    @Override
    public final void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        // Steps 0 to 7 each open one screen; any other step opens nothing, and the recreate check
        // below still runs.
        switch (LocationActivity.getStep(this.activity)) {
            case 0:
                this.activity.openTrips();
                break;
            case 1:
                this.activity.openHistory();
                break;
            case 2:
                this.activity.openUserRatings();
                break;
            case 3:
                this.activity.openMessages();
                break;
            case 4:
                this.activity.openProfile(true);
                break;
            case 5:
                this.activity.openPreferences();
                break;
            case 6:
                this.activity.openSupport();
                break;
            case 7:
                this.activity.openReferral();
                break;
        }
        // Checked on every close, after the step's screen has been started.
        if (LocationActivity.isRecreateNeeded(this.activity)) {
            this.activity.recreateIfNeeded();
        }
    }
}
