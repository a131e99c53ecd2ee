/*
 * Does the same deferred start-for-result as the activity and fragment launchers, but routes it
 * through a FragmentHost. A null intent makes launch a no-op.
 */
package app.location;

import android.content.Intent;

final class IntentLauncher extends app.location.IntentLauncherBase {
    final android.content.Intent intent;
    final FragmentHost activity;
    final int requestCode;

    IntentLauncher(android.content.Intent intent, FragmentHost activity, int requestCode)
    {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
        return;
    }

    @Override
    public final void launch()
    {
        if (this.intent != null) {
            // The request code is passed through unchanged.
            this.activity.startActivityForResult(this.intent, this.requestCode);
        }
        return;
    }
}
