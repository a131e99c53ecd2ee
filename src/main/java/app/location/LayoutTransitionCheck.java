/*
 * Reports whether any child of a LinearLayoutManager, or any view nested inside one, has a
 * LayoutTransition that is currently changing layout. The search walks each child's view tree
 * depth first and stops at the first match.
 */
package app.location;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

final class LayoutTransitionCheck {
    /**
     * Shared margin parameters with match-parent width and height (-1); the static block sets all
     * four margins to zero.
     */
    static final ViewGroup.MarginLayoutParams defaultMargins = new ViewGroup.MarginLayoutParams(-1, -1);
    LinearLayoutManager layoutManager;

    LayoutTransitionCheck(LinearLayoutManager layoutmanager)
    {
        layoutManager = layoutmanager;
    }

    final boolean hasAnimatingChildren()
    {
        int j = layoutManager.getChildCount();
        for(int i = 0; i < j; i++)
            if(isLayoutChanging(layoutManager.getChildAt(i)))
                return true;

        return false;
    }

    /**
     * Only a ViewGroup can carry a LayoutTransition, so any other view ends its branch of the
     * recursion with false.
     */
    private static boolean isLayoutChanging(View view)
    {
        if(view instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup)view;
            LayoutTransition layouttransition = group.getLayoutTransition();
            if(layouttransition != null && layouttransition.isChangingLayout())
                return true;
            int childCount = group.getChildCount();
            for(int i = 0; i < childCount; i++)
                if(isLayoutChanging(group.getChildAt(i)))
                    return true;
        }
        return false;
    }

    static 
    {
        defaultMargins.setMargins(0, 0, 0, 0);
    }
}
