package app.location;

/**
 * A view that tells a listener when it fits the system windows (InsetFrameLayout).
 */
public interface FitWindowsAware {
    void setOnFitSystemWindowsListener(OnFitSystemWindowsListener listener);

    /**
     * Declares no callback methods, so it serves only as a type for the listener.
     */
    interface OnFitSystemWindowsListener {
    }
}
