package app.location;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lists the weeks of one year as "first day - last day", newest first. A tap reports that week to
 * onPeriodSelected; the close button and back report onCancelled.
 */
public abstract class PeriodPicker extends Dialog {
    private final ArrayList<DateHistory> weeks;

    public PeriodPicker(Context context, int year) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_string_list);
        // The weeks are fixed here; another year needs a new dialog.
        weeks = new CalendarWeeks().getWeeks(year);
        RecyclerView list = (RecyclerView) findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new WeekAdapter());
        // The close button only reports onCancelled; dismissing is left to the subclass.
        findViewById(R.id.close_button).setOnClickListener(v -> onCancelled());
        // Back cancels the dialog, which then reports onCancelled.
        setOnCancelListener(d -> onCancelled());
    }

    public abstract void onPeriodSelected(DateHistory history);

    public abstract void onCancelled();

    private final class WeekAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous subclass, as RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.z_search_list_item, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each week needs at least two dates, dates.get(0) the first day and dates.get(1) the
            // last; fewer throws IndexOutOfBoundsException.
            DateHistory week = weeks.get(position);
            DateFormats formats = DateFormats.getInstance();
            ((TextView) holder.itemView.findViewById(R.id.search_item_text)).setText(
                    formats.displayFormat.format(week.dates.get(0)) + " - " + formats.displayFormat.format(week.dates.get(1)));
            // Set again on every bind so a recycled row reports the week it now shows.
            holder.itemView.setOnClickListener(v -> onPeriodSelected(week));
        }

        @Override
        public int getItemCount() {
            return weeks.size();
        }
    }
}
