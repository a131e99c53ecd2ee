/*
 * Feeds a RecyclerView from a list of dates: each cell shows the day of month and a three-letter
 * upper-case weekday, and its background shows whether its position equals the static selected
 * index. Every bound cell gets a DateClickListener2 built from this adapter and its holder, so the
 * highlight is only as current as that shared index at the moment cells are rebound.
 */
package app.location;

import androidx.recyclerview.widget.RecyclerView;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Date;

/**
 * Shows one cell per date; the highlighted cell is the one at WalletSummaryFragment.selectedIndex, a
 * static shared by every instance.
 */
public final class DateAdapter2 extends RecyclerView.Adapter {
    /**
     * Kept as the list passed in; getItemCount and binding read it directly, so changes to it
     * appear only after the adapter is notified.
     */
    ArrayList<Date> dates;
    WalletSummaryFragment selection;

    public DateAdapter2(ArrayList<Date> arrayList, WalletSummaryFragment selection1) {
        this.dates = arrayList;
        this.selection = selection1;
    }

    @Override
    public final int getItemCount() {
        return this.dates.size();
    }

    public final static class DateViewHolder extends RecyclerView.ViewHolder {
        TextView day;
        TextView date;
        RelativeLayout container;

        public DateViewHolder(View view) {
            super(view);
            this.date = (TextView) view.findViewById(R.id.date);
            this.day = (TextView) view.findViewById(R.id.day);
            this.container = (RelativeLayout) view.findViewById(R.id.date_cell);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        DateViewHolder photoViewHolder = new DateViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.d_list_item, null));
        Date date = new Date();
        return photoViewHolder;

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder renderersFactory, int i) {
        DateViewHolder holder = (DateViewHolder) renderersFactory;
        // getDate returns the day of the month, so a date on the 7th shows "7".
        holder.date.setText(String.valueOf(this.dates.get(i).getDate()));
        // Short weekday: the first three letters of the full day name
        holder.day.setText(((String) DateFormat.format("EEEE", this.dates.get(i)).subSequence(0, 3)).toUpperCase());
        holder.container.setOnClickListener(new DateClickListener2(this, holder));
        // Only the cell whose position equals the shared index gets the primary background; every
        // other bind resets it to the offset style, which keeps recycled cells from carrying an
        // old highlight.
        if (WalletSummaryFragment.selectedIndex == i) {
            holder.container.setBackgroundResource(R.drawable.rect_primary_round);
        } else {
            holder.container.setBackgroundResource(R.drawable.rect_location_date_offset);
        }
    }
}
