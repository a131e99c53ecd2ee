/*
 * Stand-in for androidx.fragment's FragmentTransaction, with the fields and calls the app uses: the animations
 * and one operation (1 add, 2 replace, 3 remove) on a container, run by commit.
 */
package androidx.fragment.app;

public abstract class FragmentTransaction {
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;

    public abstract void addOperation(int containerViewId, Fragment fragment, String tag, int command);

    public abstract int commit();
}
