package app.location;

import android.view.View;

/**
 * Stores the tapped row as the selection in both the adapter and the weekly tab (MonospaceFragment),
 * then shows its label, already a formatted date, as the tab's date (formatting it again as a date threw).
 */
final class StringClickListener implements View.OnClickListener {
    private StringListAdapter adapter;
    private StringListAdapter.StringViewHolder holder;
    private int position;

    StringClickListener(StringListAdapter adapter1, StringListAdapter.StringViewHolder holder1, int i) {
        this.adapter = adapter1;
        this.holder = holder1;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        StringListAdapter.selectedPosition = this.holder.getAdapterPosition();
        // Both static indices get the holder's live position.
        MonospaceFragment.currentIndex = this.holder.getAdapterPosition();
        // The label text comes from the position captured at bind time, which can differ from the
        // live index if rows moved since.
        MonospaceFragment.dateText.setText(this.adapter.items.get(this.position));
        // Rebinds every row after the selection changes.
        this.adapter.notifyDataSetChanged();
    }
}
