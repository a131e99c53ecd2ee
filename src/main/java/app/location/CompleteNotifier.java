/*
 * Ends a listener session. When the holder calls notifyListener, the callback is ignored, and the
 * adapter's ResultSource is told that updates have finished.
 */
package app.location;

final class CompleteNotifier implements ListenerHolder.Notifier {
    final LocationCallbackAdapter adapter;

    CompleteNotifier(LocationCallbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void notifyListener(Object callback) {
    	LocationCallback locationCallback = (LocationCallback) callback;
        // Goes through the static getter because resultSource is private to
        // LocationCallbackAdapter.
        LocationCallbackAdapter.getResultSource(this.adapter).onFinished();
    }

	@Override
	public final void onComplete() {
	}
}
