package app.location;

import android.view.View;

final class TripClickListener implements View.OnClickListener {
    private AbstractTripAdapter adapter;
    private DailyEarning trip;

    TripClickListener(AbstractTripAdapter tripAdapter, DailyEarning entity) {
        super();
        adapter = tripAdapter;
        trip = entity;
    }

    @Override
    public final void onClick(View w) {
        // Passes only the trip's formatted date to the adapter, not the trip itself.
        adapter.onItemClick(trip.formattedDate);
    }
}
