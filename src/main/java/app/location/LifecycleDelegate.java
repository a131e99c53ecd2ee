/*
 * Lifecycle callbacks that FragmentDelegate forwards to the real implementation once it exists.
 * Until then, several of these calls are queued there and replayed in their original order.
 */
package app.location;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface LifecycleDelegate {
    void onActivityCreated(Activity activity, Bundle attrs, Bundle savedInstanceState);

    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onCreate(Bundle savedInstanceState);

    void onConfigurationChanged();

    void onDestroy();

    void onLowMemory();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onStart();

    void onStop();
}
