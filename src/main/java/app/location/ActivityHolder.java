package app.location;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Wraps a non-null Activity so LifecycleFragment can choose a fragment helper by its type.
 */
public final class ActivityHolder {
    private final Object value;

    /**
     * Host activity instance.
     */
    public AppCompatActivity getHostActivity() {
        // Check isHostActivity first, because the cast throws ClassCastException for other
        // activities.
        return (AppCompatActivity) value;
    }

    /**
     * Activity instance.
     */
    public Activity getActivity() {
        return (Activity) value;
    }

    /**
     * Whether this instance is of a {@link Activity}.
     */
    public boolean isActivity() {
        return value instanceof Activity;
    }

    /**
     * Whether this instance is of a {@link AppCompatActivity}.
     */
    public boolean isHostActivity() {
        return value instanceof AppCompatActivity;
    }

    /**
     * Initializes the instance.
     *
     * @param activityInstance activity instance to wrap.
     */
    public ActivityHolder(Activity activityInstance) {
        if (activityInstance == null) {
            throw new NullPointerException("Activity must not be null");
        }
        this.value = activityInstance;
    }
}
