/*
 * Failure listener that ignores the exception passed to it and does nothing.
 */
package app.location;

final class NoOpErrorCallback implements OnFailureListener {
    @Override
    public final void onFailure(Exception exc) {
    }
}
