/*
 * Shows a list of DailyEarning trips, one item_trip row per entry, with the formatted date as the
 * title and the amount followed by the currency as the subtitle. Each bound row gets a
 * TripClickListener built from the adapter and that row's trip. Subclasses must implement
 * onItemClick(String).
 */
package app.location;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public abstract class AbstractTripAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference, so changes to it appear only once the caller
     * notifies the adapter.
     */
    private ArrayList<DailyEarning> trips;

    public AbstractTripAdapter(ArrayList<DailyEarning> list) {
        trips = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_trip, parent, false);
        return new TripViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TripViewHolder h = (TripViewHolder) holder;
        DailyEarning trip = trips.get(position);
        h.title.setText(trip.formattedDate);
        // String.valueOf prints the double as is and the currency is appended with no space, so
        // 12.5 and "EUR" give "12.5EUR".
        h.subtitle.setText(String.valueOf(trip.amount) + trip.currency);

        // A new listener is set on every bind because a recycled holder would otherwise keep the
        // trip it showed before.
        h.container.setOnClickListener(new TripClickListener(this, trip));
    }

    public abstract void onItemClick(String tripId);

    @Override
    public int getItemCount() {
        return trips.size();
    }



    /**
     * Looks up the row's views once, so binds reuse the same references.
     */
    public final class TripViewHolder extends RecyclerView.ViewHolder {
        private LabelView subtitle;
        private LabelView title;
        private LinearLayout container;

        public TripViewHolder(View itemView) {
            super(itemView);
            subtitle = (LabelView) itemView.findViewById(R.id.tSubtitle);
            title = (LabelView) itemView.findViewById(R.id.tTitle);
            container = (LinearLayout) itemView.findViewById(R.id.container);
        }
    }


}
