/*
 * Stand-in for androidx.fragment's FragmentManager: it runs its transactions on the activity's platform
 * fragment manager.
 */
package androidx.fragment.app;

public class FragmentManager {
    final android.app.FragmentManager platformManager;

    public FragmentManager(android.app.FragmentManager platformManager) {
        this.platformManager = platformManager;
    }
}
