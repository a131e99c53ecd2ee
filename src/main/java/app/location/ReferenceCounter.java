/*
 * Tracks a set of members by identity. It fires onFirstAdded when the set goes from empty to
 * non-empty and onLastRemoved when it becomes empty again. Equal but distinct objects count as
 * separate members.
 */
package app.location;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public abstract class ReferenceCounter<T> {
    final Set<T> items = Collections.newSetFromMap(new IdentityHashMap<>());

    public final void update(T value, boolean added) {
        int previousSize = items.size();
        if (added) {
            items.add(value);
            // From an empty set the add always grows the set, so the hook fires exactly on the
            // empty-to-one change.
            if (previousSize == 0) {
                onFirstAdded();
            }
        } else if (items.remove(value)) {
            if (previousSize == 1) {
                onLastRemoved();
            }
        }
    }

    // Every given value is checked.
    public final boolean containsAny(Object... values) {
        // Callers may pass any number of values.
        int i = 0, len = values.length;
        while (i < len) {
            Object value = values[i];
            if (items.contains(value)) {
                return true;
            }
            i++;
        }
        return false;
    }

    protected abstract void onFirstAdded();
    protected abstract void onLastRemoved();
}
