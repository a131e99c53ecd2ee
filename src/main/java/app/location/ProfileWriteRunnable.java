/*
 * Runnable that holds a Context and, when run, passes it to a ProfileInstallerInitializer helper.
 * It also offers a generic helper that drains an iterator into a collection.
 */
package app.location;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Collection;
import java.util.Iterator;

public final class ProfileWriteRunnable implements Runnable {
    public final Context context;

    public static <T> boolean addAll(Collection<T> c, Iterator<? extends T> it) {
        boolean changed;
        changed = false;
        while (it.hasNext()) {
            // Non-short-circuit |= adds every element and reports true if any add changed the
            // collection; an empty iterator returns false.
            changed |= c.add(it.next());
        }
        return changed;
    }

    public ProfileWriteRunnable(Context context) {
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ProfileInstallerInitializer.access$001(this.context);
    }
}
