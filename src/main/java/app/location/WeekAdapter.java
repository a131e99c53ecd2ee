package app.location;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;

/**
 * The weeks of the weekly wallet summary, one row per week as "first day - last day"; the highlighted
 * row is the one at LocationBiasFragment.selectedIndex, a static shared by every instance. A tap
 * selects that week and asks the wallet screen for its summary (803), which the fragment shows.
 */
public final class WeekAdapter extends RecyclerView.Adapter {
    /**
     * This list and endDates run in parallel: row i spans weekDates[i] to endDates[i]. endDates
     * needs at least as many entries, since the row count comes from weekDates.
     */
    final ArrayList<Date> weekDates;
    final ArrayList<Date> endDates;
    final LocationBiasFragment selection;

    public WeekAdapter(ArrayList<Date> weekDates, ArrayList<Date> endDates, LocationBiasFragment selection) {
        this.weekDates = weekDates;
        this.endDates = endDates;
        this.selection = selection;
    }

    @Override
    public final int getItemCount() {
        return this.weekDates.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.z_search_list_item, parent, false)) { };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DateFormats formats = DateFormats.getInstance();
        ((TextView) holder.itemView.findViewById(R.id.search_item_text)).setText(
                formats.displayFormat.format(weekDates.get(position)) + " - " + formats.displayFormat.format(endDates.get(position)));
        // The highlight reads the shared static, so every adapter marks the same position.
        holder.itemView.setBackgroundResource(LocationBiasFragment.selectedIndex == position
                ? R.drawable.rect_primary_round : R.drawable.rect_location_date_offset);
        holder.itemView.setOnClickListener(v -> {
            // The position is read when tapped, not when bound, so rows that moved since binding
            // still pick the right week.
            int week = holder.getAdapterPosition();
            LocationBiasFragment.selectedIndex = week;
            // The whole list rebinds, because the row that was highlighted before is not tracked.
            notifyDataSetChanged();
            // The request uses the API date format, while the rows show the display format.
            LocationBiasFragment.host.requestTransactions(formats.apiFormat.format(weekDates.get(week)),
                    formats.apiFormat.format(endDates.get(week)), selection);
        });
    }
}
