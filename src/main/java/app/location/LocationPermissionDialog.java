package app.location;

import android.content.Context;

import androidx.core.app.ActivityCompat;

/**
 * Permission dialog whose OK either requests background location or runs the permission check
 * again.
 */
final class LocationPermissionDialog extends PermissionDialog {
    private BaseActivity outer;
    private boolean write;
    private BaseActivity activity;

    LocationPermissionDialog(BaseActivity owner, Context context, String title, String message, String buttonLabel, boolean requestPermission, BaseActivity activity) {
        super(context, title, message, buttonLabel);
        this.outer = owner;
        this.write = requestPermission;
        this.activity = activity;
    }

    @Override
    public final void onOk() {
        this.outer.dismissPermissionDialog();
        if (this.write) {
            // Request code 2 brings the answer back to LocationActivity's
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"}, 2);
        } else {
            AuthSession.setSupportActionBar();
            this.outer.checkLocationPermissions(this.activity);
        }
    }
}
