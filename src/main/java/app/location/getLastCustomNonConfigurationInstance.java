/*
 * Declares one accessor returning a getLifecycle object.
 */
package app.location;

public interface getLastCustomNonConfigurationInstance {
    getLifecycle getActivityResultRegistry();
}
