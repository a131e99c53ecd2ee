/*
 * When running under the app's own uid, marks proxy notifications as initialized in shared
 * preferences. It then sets the notification delegate to the Google Play services package, or
 * clears it. trySetResult(null) is called on the source's task on every path.
 */
package app.location;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;

public final class ProxyNotificationInitializer implements Runnable {
    private Context context;
    private boolean enable;
    private TaskSource source;
    public ProxyNotificationInitializer(Context context, boolean enable, TaskSource taskSource) {
        this.context = context;
        this.enable = enable;
        this.source = taskSource;
    }

    @Override
    public final void run() {
        boolean isSameUid;
        Context context = this.context;
        boolean enableDelegate = this.enable;
        TaskSource taskSource = this.source;
        try {
            // Outside an incoming binder call, getCallingUid returns this process's own uid, so a
            // direct run passes and any other caller returns early.
            if (Binder.getCallingUid() == context.getApplicationInfo().uid) {
                isSameUid = true;
            } else {
                isSameUid = false;
            }
            if (!isSameUid) {
                return;
            }
            Context applicationContext = context.getApplicationContext();
            // Falls back to the given context when there is no application context, so the
            // preference is still written.
            if (applicationContext == null) {
                applicationContext = context;
            }
            SharedPreferences.Editor edit = applicationContext.getSharedPreferences("com.google.firebase.messaging", 0).edit();
            edit.putBoolean("proxy_notification_initialized", true);
            edit.apply();
            NotificationManager systemService = context.getSystemService(NotificationManager.class);
            if (enableDelegate) {
                systemService.setNotificationDelegate("com.google.android.gms");
            } else if ("com.google.android.gms".equals(systemService.getNotificationDelegate())) {
                systemService.setNotificationDelegate((String) null);
            }
        } finally {
            // Runs after the early return and after exceptions as well.
            taskSource.task.trySetResult((Object) null);
        }
    }
}
