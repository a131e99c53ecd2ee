/*
 * Reports whether the app runs as an Instant App and caches the answer per application context,
 * under a class-wide lock.
 */
package app.location;

import android.content.Context;
import android.os.Build;

/** Helper to detect if the app is running as an Instant App. */
public class InstantAppDetector {
    private static Boolean cachedResult;
    private static Context cachedContext;
    /** Determines if the app is running as an Instant App. */
    public static boolean isInstantApp(Context context) {
        synchronized (InstantAppDetector.class) {
            Context applicationContext = context.getApplicationContext();
            // The cache is used only when the same application context instance comes again; any
            // other context recomputes the answer and replaces the cache.
            if (cachedContext != null && cachedResult != null && cachedContext == applicationContext) {
                return cachedResult;
            }
            cachedResult = null;
            // From Android O the package manager answers directly. On earlier versions, the answer
            // is whether the class loader can find the instant apps runtime class.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                cachedResult = applicationContext.getPackageManager().isInstantApp();
            } else {
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedResult = true;
                } catch (ClassNotFoundException e) {
                    cachedResult = false;
                }
            }
            cachedContext = applicationContext;
            return cachedResult;
        }
    }

}
