package app.location;

final class LocationPostResultCallback implements Releasable {

    final LocationPostCallback owner;

    LocationPostResultCallback(LocationPostCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDone() {
        LocationRepository.getInstance(owner.outer.hostActivity).
                getLocations(new LocationArrayCallback(this));
    }
}
