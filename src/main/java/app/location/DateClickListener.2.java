package app.location;

import android.view.View;

/**
 * Records the tapped date as the selection and tells the active wallet screen about it.
 */
final class DateClickListener implements View.OnClickListener {
    private DateAdapter2.DateViewHolder holder;
    private DateAdapter2 adapter;

    DateClickListener(DateAdapter2 adapter1, DateAdapter2.DateViewHolder holder1) {
        this.adapter = adapter1;
        this.holder = holder1;
    }

    @Override
    public final void onClick(View view) {
        // Reads the holder's live position, which is the tapped cell even after the list has
        // shifted.
        DateSelection.selectedPosition = this.holder.getAdapterPosition();
        this.adapter.notifyDataSetChanged();
        WalletActivity bookingActivity = ActiveWallet.activity;
        // Both text arguments use the same dayFormat, so they always hold the same string.
        bookingActivity.onDateSelected(bookingActivity.formats.dayFormat.format(this.adapter.dates.get(DateSelection.selectedPosition)), ActiveWallet.activity.formats.dayFormat.format(this.adapter.dates.get(DateSelection.selectedPosition)), this.adapter.selection);
    }
}
