package app.location;

import android.content.Context;

/**
 * The flag registry's store: the first initialize keeps the application context the flags are read in.
 */
public final class FlagStore {
    private Context context;

    public final synchronized void initialize(Context context) {
        if (this.context == null) {
            // Keeps the application context, not the caller's, so no activity is held; later calls
            // change nothing.
            this.context = context.getApplicationContext();
        }
    }
}
