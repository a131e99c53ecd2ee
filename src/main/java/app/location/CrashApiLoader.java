/*
 * Builds the crash-reporting API from a FirebaseApp's application context, returning null when the
 * enabled flag is off or setup fails.
 */
package app.location;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Loads the CrashApi for the Firebase Crash dependency.
 */
public final class CrashApiLoader {

    final Context context;
    final FirebaseApp app;

    public CrashApiLoader(FirebaseApp app) {
        context = app.getApplicationContext();
        this.app = app;
    }

    /**
     * CrashConfig.init must run before the flag lookup; a CrashException is logged rather than
     * thrown.
     */
    public final CrashApi loadCrashApi() {
        CrashConfig.init(context);
        if (FlagRegistry.getInstance().values.get(CrashConfig.ENABLED_FLAG).booleanValue()) {
            try {
                CrashApiProvider.getInstance().init(context);
                CrashApi api = CrashApiProvider.getInstance().get();
                CrashApiProvider.getInstance();
                return api;
            } catch(CrashException e) {
                CrashErrorLogger.log(context, e);
            }
        }
        return null;
    }
}
