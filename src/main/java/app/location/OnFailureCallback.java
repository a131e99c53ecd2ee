package app.location;

public interface OnFailureCallback {
    /**
     * Same single-exception signature as OnFailureListener.onFailure; only the exception is
     * passed.
     */
    void onFailure(Exception exception);
}
