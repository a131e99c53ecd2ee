/*
 * Success callback that ignores the result it is given and does nothing.
 */
package app.location;

final class NoOpCallback implements OnSuccessCallback {
    @Override
    public final void onSuccess(Object obj) {
    }
}
