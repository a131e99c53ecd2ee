package app.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Base class whose lifecycle hooks do nothing. Subclasses override the ones they need and reach
 * the activity through host.
 */
public class LifecycleFragment {
    protected final FragmentHost host;

    /**
     * Gets the activity associated with this fragment.
     */
    public Activity getActivity() {
        Activity activity = host.getLifecycleActivity();
        Checks.notNull(activity);
        return activity;
    }

    public static FragmentHost getFragment(Activity activity) {
        return getFragmentHost(new ActivityHolder(activity));
    }

    protected static FragmentHost getFragmentHost(ActivityHolder holder) {
        // The support activity is tested before the plain Activity check, since a host activity also
        // passes that check. Swapping the order would skip the support helper.
        if (holder.isHostActivity()) {
            return SupportFragmentHelper.getFragment(holder.getHostActivity());
        } else if (holder.isActivity()) {
            return PlatformFragmentHelper.getFragment(holder.getActivity());
        } else {
            // ActivityHolder only accepts an Activity, so this branch is only reached if that
            // holder changes.
            throw new IllegalArgumentException("Can't get fragment for unexpected activity.");
        }
    }

    protected LifecycleFragment(FragmentHost fragment) {
        this.host = fragment;
    }

    public void onCreate(Bundle saveInstanceData) {
    }

    public void onStart() {
    }

    public void onActivityResult(int requestCode, int resuleCode, Intent yIntent) {
    }

    public void onStop() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void dump(String s, FileDescriptor fileDescriptor, PrintWriter writer, String[] strArr) {
    }
}
