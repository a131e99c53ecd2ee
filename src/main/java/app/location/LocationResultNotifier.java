/*
 * Carries one LocationResult to listeners. LocationCallbackAdapter creates it for each result, and
 * notifyListener casts the callback to LocationCallback and passes the result on.
 */
package app.location;

final class LocationResultNotifier implements ListenerHolder.Notifier {
    final com.google.android.gms.location.LocationResult locationResult;

    LocationResultNotifier(LocationCallbackAdapter adapter, com.google.android.gms.location.LocationResult result) {
    	this.locationResult = result;
    }

    @Override
    public final void notifyListener(Object callback) {
    	((LocationCallback) callback).onLocationResult(locationResult);
    }

	@Override
	public final void onComplete() {
	}
}
