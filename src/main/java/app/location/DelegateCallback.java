/*
 * Callback through which a created LifecycleDelegate is handed back to its owner.
 */
package app.location;

public interface DelegateCallback<T extends LifecycleDelegate> {
    void onDelegateReady(T delegate);
}
