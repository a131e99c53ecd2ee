package app.location;

import android.view.View;
import android.view.WindowId;

/**
 * Identifies a view by the {@link WindowId} of the window it is attached to, so that two
 * wrappers are equal when their views share the same window.
 */
class WindowIdWrapper implements WindowIdentity {
    private final WindowId windowId;

    WindowIdWrapper(View view) {
        // The view must be attached: getWindowId returns null otherwise, and equals and hashCode
        // then throw.
        windowId = view.getWindowId();
    }

    @Override
    public boolean equals(Object obj) {
        // Only another WindowIdWrapper can be equal, not other WindowIdentity types.
        if (obj instanceof WindowIdWrapper) {
            return ((WindowIdWrapper)obj).windowId.equals(windowId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return windowId.hashCode();
    }
}
