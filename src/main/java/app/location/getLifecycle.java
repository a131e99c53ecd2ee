package app.location;

/**
 * The registry an owner hands out (getLastCustomNonConfigurationInstance.getActivityResultRegistry).
 */
public interface getLifecycle {
}
