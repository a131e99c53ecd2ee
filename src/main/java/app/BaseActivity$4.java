package app;

import android.content.Context;

import app.location.FetchPhotoRequest;
import o.lambda$new$1$androidx_activity_ComponentActivity;

final class BaseActivity$4 extends FetchPhotoRequest {
    private BaseActivity outer;
    private boolean write;
    private lambda$new$1$androidx_activity_ComponentActivity activity;

    BaseActivity$4(BaseActivity owner, Context context, String title, String message, String buttonLabel, boolean requestPermission, lambda$new$1$androidx_activity_ComponentActivity activity) {
        this.outer = owner;
        this.write = true;
        this.activity = activity;
        super(context, title, message, buttonLabel);
    }

    @Override
    public final void _access$001() {
        this.outer.onActivityResult();
        if (this.write) {
            PermissionHelper.write(this.activity, new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"}, 2);
        } else {
            AuthSession.setSupportActionBar();
            this.outer.read(this.activity);
        }
    }
}
