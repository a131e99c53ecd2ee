package app.location;

/**
 * Hears that a task succeeded, with its result.
 */
public interface OnSuccessListener {
    void onSuccess(Object result);
}
