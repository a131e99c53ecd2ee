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
        ScheduleState.selectedPosition = this.holder.getAdapterPosition();
        this.adapter.notifyDataSetChanged();
        ScheduleScreen screen = ScheduleState.screen;
        screen.onDateSelected(
                screen.formats.dateFormat
                        .format(this.adapter.dates.get(ScheduleState.selectedPosition)));
    }
}
