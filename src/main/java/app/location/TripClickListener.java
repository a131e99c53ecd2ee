package app.location;

import android.view.View;

final class TripClickListener implements View.OnClickListener {
    private AbstractTripAdapter adapter;
    private TripItem trip;

    TripClickListener(AbstractTripAdapter tripAdapter, TripItem entity) {
        super();
        adapter = tripAdapter;
        trip = entity;
    }

    @Override
    public final void onClick(View w) {
        adapter.onItemClick(trip.title);
    }
}
