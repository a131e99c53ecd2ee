/*
 * Receives location callbacks as a LocationListenerStub and fans each one out through the
 * ResultSource's ListenerHolder. Each event is wrapped in its own notifier: AvailabilityNotifier,
 * LocationResultNotifier or CompleteNotifier. The ResultSource owns the holder; withListenerHolder
 * replaces it and clear empties it.
 */
package app.location;

final class LocationCallbackAdapter extends LocationListenerStub {
    private final ResultSource resultSource;

    @Override
    public final void onLocationAvailability(com.google.android.gms.location.LocationAvailability availability) {
    	this.resultSource.getListenerHolder().notifyListeners(new AvailabilityNotifier(this, availability));
    }

    /**
     * Returns this so calls can be chained. With a ResultHolder3 source this throws
     * IllegalStateException, because that setter always throws.
     */
    final LocationCallbackAdapter withListenerHolder(ListenerHolder listenerHolder) {
    	this.resultSource.setListenerHolder(listenerHolder);
        return this;
    }

    @Override
    public final void onLocationResult(com.google.android.gms.location.LocationResult result) {
    	this.resultSource.getListenerHolder().notifyListeners(new LocationResultNotifier(this, result));
    }

    @Override
    public final void onComplete() {
    	this.resultSource.getListenerHolder().notifyListeners(new CompleteNotifier(this));
    }

    final void clear() {
    	this.resultSource.getListenerHolder().clear();
    }

    /**
     * Static accessor that lets CompleteNotifier reach the private source.
     */
    static ResultSource getResultSource(LocationCallbackAdapter adapter) {
        return adapter.resultSource;
    }

    LocationCallbackAdapter(ResultSource resultSource) {
    	this.resultSource = resultSource;
    }
}
