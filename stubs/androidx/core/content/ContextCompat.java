/*
 * Stand-in for androidx.core's ContextCompat (not served by any registry here): the platform calls behind it.
 */
package androidx.core.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {
    protected ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
