package app.location;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    private AbstractTripAdapter adapter;
    private TripItem trip;

    ItemClickListener(AbstractTripAdapter tripAdapter, TripItem entity) {
        super();
        adapter = tripAdapter;
        trip = entity;
    }

    @Override
    public final void onClick(View w) {
        adapter.onItemClick(trip.title);
    }
}
