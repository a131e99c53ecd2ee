package app.location;

import android.app.Application;

public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The session is set up before it is enabled, and both happen before any activity starts.
        AuthSession.initialize(this);
        AuthSession.setEnabled(true);

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
}
