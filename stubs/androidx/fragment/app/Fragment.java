/*
 * Stand-in for androidx.fragment's Fragment: the platform fragment, which the stand-in FragmentManager places.
 */
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
