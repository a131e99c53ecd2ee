/*
 * Reports whether a view group acts as a single unit during activity transitions, using the
 * platform call added in API 21.
 */
package app.location;

import android.view.ViewGroup;

public final class TransitionGroups {
    public static boolean isTransitionGroup(ViewGroup viewGroup) {
        return Api21Impl.isTransitionGroup(viewGroup);
    }

    static class Api21Impl {
        static boolean isTransitionGroup(ViewGroup viewGroup) {
            return viewGroup.isTransitionGroup();
        }
    }
}
