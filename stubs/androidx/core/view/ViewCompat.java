package androidx.core.view;

/**
 * Stands in for androidx.core.view.ViewCompat (androidx core, not on Maven Central): only the constant the app
 * reads, the platform's View.MEASURED_STATE_MASK.
 */
public class ViewCompat {
    public static final int MEASURED_STATE_MASK = android.view.View.MEASURED_STATE_MASK;
}
