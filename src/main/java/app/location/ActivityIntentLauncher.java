/*
 * Defers starting an activity for a result from a given Activity until launch is called. It does
 * nothing if no intent was supplied.
 */
package app.location;

import android.app.Activity;
import android.content.Intent;

final class ActivityIntentLauncher extends app.location.IntentLauncherBase {
    final android.content.Intent intent;
    final android.app.Activity activity;
    final int requestCode;

    ActivityIntentLauncher(android.content.Intent intent, android.app.Activity activity, int requestCode)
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
            // The request code comes back with the result in this activity's onActivityResult,
            // which lets the receiver tell this launch apart from others.
            this.activity.startActivityForResult(this.intent, this.requestCode);
        }
        return;
    }
}
