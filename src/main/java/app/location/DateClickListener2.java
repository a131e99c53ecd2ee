package app.location;

import android.view.View;

/**
 * Records the tapped date as the selection and tells the active wallet screen about it.
 */
final class DateClickListener2 implements View.OnClickListener {
    private DateAdapter2.DateViewHolder holder;
    private DateAdapter2 adapter;

    DateClickListener2(DateAdapter2 adapter1, DateAdapter2.DateViewHolder holder1) {
        this.adapter = adapter1;
        this.holder = holder1;
    }

    @Override
    public final void onClick(View view) {
        // Reads the holder's live position, which is the tapped cell even after the list has
        // shifted.
        WalletSummaryFragment.selectedIndex = this.holder.getAdapterPosition();
        // Redraws every cell so the old choice loses its highlight and the tapped one gains it.
        this.adapter.notifyDataSetChanged();
        // The selection is a static field, so every screen that reads
        // WalletSummaryFragment.selectedIndex sees this tap.
        WalletActivity bookingActivity = WalletActivity.instance;
        // Both text arguments use the same format, so they always hold the same string.
        bookingActivity.requestTransactions(DateFormats.getInstance().apiFormat.format(this.adapter.dates.get(WalletSummaryFragment.selectedIndex)), DateFormats.getInstance().apiFormat.format(this.adapter.dates.get(WalletSummaryFragment.selectedIndex)), this.adapter.selection);
    }
}
