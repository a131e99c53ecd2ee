package app.location;

final class LocationArrayErrorCallback implements ResponseListener {

    final LocationArrayCallback outer;

    LocationArrayErrorCallback(LocationArrayCallback outer) {
        this.outer = outer;
    }


    @Override
    public void onResponse(String response, int code) {
        LocationRepository.getInstance(outer.outer.owner.outer.hostActivity)
                .clear(new LocationArrayErrorRunnable(this));
    }
}
