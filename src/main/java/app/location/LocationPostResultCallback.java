package app.location;

final class LocationPostResultCallback implements Releasable {

    final LocationPostCallback owner;

    LocationPostResultCallback(LocationPostCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        LocationRepository.getInstance(owner.outer.hostActivity).
                exportLocations(new LocationArrayCallback(this));
    }
}
