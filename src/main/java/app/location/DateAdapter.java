/*
 * Shows each date as a cell with its day-of-month number and a three-letter uppercase weekday. The
 * selected cell is the one whose index equals the static EarningsFragment.selectedPosition, so
 * selection state lives outside the adapter. Each bound cell gets a DateClickListener that changes
 * that shared index and re-binds the whole list.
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

public final class DateAdapter extends RecyclerView.Adapter {
    /**
     * The list is stored exactly as passed in, so later changes the caller makes to it appear
     * after the next notify call.
     */
    ArrayList<Date> dates;

    public DateAdapter(ArrayList<Date> arrayList) {
        this.dates = arrayList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the root's layout_ attributes are not resolved
        // against the RecyclerView.
        DateViewHolder dateViewHolder = new DateViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.d_list_item, (ViewGroup) null));
        new Date();
        return dateViewHolder;
    }

    public static final class DateViewHolder extends RecyclerView.ViewHolder {
        TextView dayName;
        TextView dayNumber;
        RelativeLayout container;

        public DateViewHolder(View view) {
            super(view);
            this.dayNumber = (TextView) view.findViewById(R.id.date);
            this.dayName = (TextView) view.findViewById(R.id.day);
            this.container = (RelativeLayout) view.findViewById(R.id.date_cell);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DateViewHolder dateViewHolder = (DateViewHolder) viewHolder;
        // getDate gives the day of the month, so a date on the 5th shows "5".
        dateViewHolder.dayNumber.setText(String.valueOf(this.dates.get(i).getDate()));
        // "EEEE" gives the full weekday name in the default locale; its first three characters are
        // uppercased, so "Monday" becomes "MON".
        dateViewHolder.dayName.setText(((String) DateFormat.format("EEEE", this.dates.get(i)).subSequence(0, 3)).toUpperCase());
        // A new listener is created on every bind. It keeps the holder, so the position is read
        // when the click happens.
        dateViewHolder.container.setOnClickListener(new DateClickListener(this, dateViewHolder));
        // Both branches set a background because holders are recycled; without the else branch, a
        // reused cell would keep an old highlight.
        if (EarningsFragment.selectedPosition == i) {
            dateViewHolder.container.setBackgroundResource(R.drawable.rect_primary_round);
        } else {
            dateViewHolder.container.setBackgroundResource(R.drawable.rect_location_date_offset);
        }
    }

    @Override
    public final int getItemCount() {
        return this.dates.size();
    }
}
