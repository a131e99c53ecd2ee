package app.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;

/**
 * The weekly tab's strip of weeks: one cell per week start, the one at MonospaceFragment.currentIndex
 * highlighted. A tap selects that week and requests its earnings from its first to its last day.
 */
public final class DateRangeAdapter extends RecyclerView.Adapter {
    /**
     * Parallel to endDates: index i here is a week's first day, endDates i its last day.
     */
    private final ArrayList<Date> dates;
    private final ArrayList<Date> endDates;
    private final MonospaceFragment fragment;

    public DateRangeAdapter(ArrayList<Date> dates, ArrayList<Date> endDates, MonospaceFragment fragment) {
        this.dates = dates;
        this.endDates = endDates;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.d_list_item, viewGroup, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        View cell = holder.itemView;
        ((TextView) cell.findViewById(R.id.date)).setText(String.valueOf(dates.get(i).getDate()));
        ((TextView) cell.findViewById(R.id.day)).setText(DateFormats.getInstance().monthFormat.format(dates.get(i)));
        // Only the cell whose position equals the static currentIndex is highlighted.
        cell.setBackgroundResource(MonospaceFragment.currentIndex == i ? R.drawable.rect_primary_round : R.drawable.rect_location_date_offset);
        cell.setOnClickListener(v -> {
            // Reads the position at tap time, not the bound i, which may be stale after the list
            // shifts.
            MonospaceFragment.currentIndex = holder.getAdapterPosition();
            // Redraws all cells so the highlight moves to the tapped week.
            notifyDataSetChanged();
            DateFormats formats = DateFormats.getInstance();
            // The header shows the week's first day only.
            MonospaceFragment.dateText.setText(formats.displayFormat.format(dates.get(MonospaceFragment.currentIndex)));
            fragment.requestEarnings(formats.apiFormat.format(dates.get(MonospaceFragment.currentIndex)),
                    formats.apiFormat.format(endDates.get(MonospaceFragment.currentIndex)));
        });
    }
}
