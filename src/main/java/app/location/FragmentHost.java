package app.location;

import android.content.Intent;

/**
 * The fragment that hosts a LifecycleFragment's callbacks in an activity; IntentLauncher starts an intent for a
 * result through it.
 */
public interface FragmentHost {
    /**
     * requestCode comes back with the result, telling which request it answers.
     */
    void startActivityForResult(Intent intent, int requestCode);
}
