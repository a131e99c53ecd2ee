/*
 * Defers starting an activity for a result from a Fragment until launch is called, skipping the
 * call entirely when the intent is null.
 */
package app.location;

import android.content.Intent;

import androidx.fragment.app.Fragment;

final class FragmentIntentLauncher extends app.location.IntentLauncherBase {
    final android.content.Intent intent;
    final Fragment fragment;
    final int requestCode;

    FragmentIntentLauncher(android.content.Intent intent, Fragment fragment, int requestCode)
    {
        this.intent = intent;
        this.fragment = fragment;
        this.requestCode = requestCode;
        return;
    }

    @Override
    public final void launch()
    {
        if (this.intent != null) {
            // The result returns to this fragment's onActivityResult, tagged with the same request
            // code.
            this.fragment.startActivityForResult(this.intent, this.requestCode);
        }
        return;
    }
}
