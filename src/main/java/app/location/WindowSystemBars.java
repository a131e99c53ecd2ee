/*
 * Sets whether a window's decor view fits the system windows. On API 30 and later it uses
 * Window.setDecorFitsSystemWindows, and before that it edits system UI visibility flags. It also
 * creates an insets controller wrapper.
 */
package app.location;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowSystemBars {
    static class LegacyImpl {
        static void setDecorFitsSystemWindows(Window window, boolean z) {
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // 1792: LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN
            int i = z ? systemUiVisibility & -1793 : systemUiVisibility | 1792;
            // For true, the mask -1793 (equal to ~1792) clears those three flags, and for false
            // they are set; all other visibility bits stay as they were read.
            decorView.setSystemUiVisibility(i);
        }
    }

    static class Api30Impl {
        static void setDecorFitsSystemWindows(Window window, boolean z) {
            window.setDecorFitsSystemWindows(z);
        }
    }

    public static void setDecorFitsSystemWindows(Window window, boolean z) {
        int i = Build.VERSION.SDK_INT;
        // Below API 30 the window method is not available, so the legacy flag path is used.
        if (i < 30) {
            LegacyImpl.setDecorFitsSystemWindows(window, z);
        } else {
            Api30Impl.setDecorFitsSystemWindows(window, z);
        }
    }

    public static InsetsControllerWrapper getInsetsController(Window window, View view) {
        return new InsetsControllerWrapper(window, view);
    }
}
