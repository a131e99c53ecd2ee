package app.location;

/**
 * Controls the system bars of a window for one of its views (WindowSystemBars.getInsetsController).
 */
public final class InsetsControllerWrapper {
    private final android.view.Window window;
    private final android.view.View view;

    /**
     * Keeps the window and view it is given; the constructor makes no copy.
     */
    InsetsControllerWrapper(android.view.Window window, android.view.View view) {
        this.window = window;
        this.view = view;
    }
}
