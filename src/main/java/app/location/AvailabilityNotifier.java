/*
 * Carries one LocationAvailability snapshot to listeners. LocationCallbackAdapter creates it for
 * each availability change, and the listener holder passes callbacks to notifyListener, which
 * casts each one to LocationCallback.
 */
package app.location;

final class AvailabilityNotifier implements ListenerHolder.Notifier {
    final com.google.android.gms.location.LocationAvailability availability;

    AvailabilityNotifier(LocationCallbackAdapter adapter, com.google.android.gms.location.LocationAvailability availability) {
        this.availability = availability;
    }

    @Override
    public final void notifyListener(Object callback) {
    	((LocationCallback) callback).onLocationAvailability(availability);
    }

	@Override
	public final void onComplete() {
	}
}
