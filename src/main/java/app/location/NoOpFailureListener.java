/*
 * Drops the exception, so a failed task is silently ignored.
 */
package app.location;

final class NoOpFailureListener implements OnFailureCallback {
    @Override
    public void onFailure(Exception e) {
    }
}
