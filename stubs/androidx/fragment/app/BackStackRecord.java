/*
 * Stand-in for androidx.fragment's BackStackRecord: a transaction that collects its operations and commits them
 * through the platform fragment manager. The animations are anim resources, which platform fragments can't play,
 * so the transaction runs without them.
 */
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class BackStackRecord extends FragmentTransaction {
    private final FragmentManager manager;
    private final List<Object[]> operations = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public void addOperation(int containerViewId, Fragment fragment, String tag, int command) {
        operations.add(new Object[]{containerViewId, fragment, tag, command});
    }

    /**
     * A second commit runs the operations again, whereas the real transaction throws
     * IllegalStateException.
     */
    @Override
    public int commit() {
        android.app.FragmentTransaction transaction = manager.platformManager.beginTransaction();
        for (Object[] operation : operations) {
            int containerViewId = (Integer) operation[0];
            Fragment fragment = (Fragment) operation[1];
            String tag = (String) operation[2];
            switch ((Integer) operation[3]) {
                case 1:
                    transaction.add(containerViewId, fragment, tag);
                    break;
                case 2:
                    transaction.replace(containerViewId, fragment, tag);
                    break;
                case 3:
                    transaction.remove(fragment);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown fragment operation " + operation[3]);
            }
        }
        return transaction.commit();
    }
}
