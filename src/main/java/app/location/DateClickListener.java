/*
 * Handles a tap on a date cell by storing that cell's current position as the shared selection. It
 * then refreshes the adapter so the highlight moves, and asks the activity to request data for the
 * tapped date, formatted with apiFormat.
 */
package app.location;

import android.view.View;

final class DateClickListener implements View.OnClickListener {
    private DateAdapter adapter;
    private DateAdapter.DateViewHolder holder;

    DateClickListener(DateAdapter dateAdapter,
                      DateAdapter.DateViewHolder dateViewHolder) {
        this.adapter = dateAdapter;
        this.holder = dateViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read from the holder at click time, not captured at bind time, so a
        // recycled holder reports where it is now.
        EarningsFragment.selectedPosition = this.holder.getAdapterPosition();
        // A full refresh is needed because the previously highlighted cell must also re-bind to
        // lose its highlight.
        this.adapter.notifyDataSetChanged();
        FontSampleActivity screen = EarningsFragment.activity;
        screen.sendRequest(
                screen.dateFormats.apiFormat
                        .format(this.adapter.dates.get(EarningsFragment.selectedPosition)));
    }
}
