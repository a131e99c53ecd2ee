package app.location;

/**
 * Owner of a lifecycle (LifecycleOwnerService hands out its service's).
 */
public interface LifecycleProvider {
    /**
     * Callers observe the returned lifecycle, and each implementation decides whose lifecycle it
     * is.
     */
    ComponentLifecycle getLifecycle();
}
