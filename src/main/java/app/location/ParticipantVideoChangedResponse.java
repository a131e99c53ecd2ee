/*
 * On success, stores the flag given at construction under the key proxy_retention in a shared
 * preferences file, written asynchronously by apply.
 */
package app.location;

import android.content.Context;
import android.content.SharedPreferences;

public final class ParticipantVideoChangedResponse implements OnSuccessListener {
    private Context context;
    private boolean enabled;

    @Override
    public final void onSuccess(Object obj) {
        Context context2 = this.context;
        boolean z = this.enabled;
        Context applicationContext = context2.getApplicationContext();
        // Falls back to the given context when no application context is available.
        if (applicationContext != null) {
            context2 = applicationContext;
        }
        // Mode 0 is the private mode, so the file belongs to this app alone.
        SharedPreferences.Editor edit = context2.getSharedPreferences("com.google.firebase.messaging", 0).edit();
        edit.putBoolean("proxy_retention", z);
        edit.apply();
    }

    public ParticipantVideoChangedResponse(Context context2, boolean z) {
        this.context = context2;
        this.enabled = z;
    }
}
