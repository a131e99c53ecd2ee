package app.location;

/**
 * Callback that drops every error it is given.
 */
final class IgnoreErrorCallback implements ErrorCallback {
    // Errors are deliberately ignored
    @Override
    public final void onError(Exception exc) {
    }
}
