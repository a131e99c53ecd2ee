/*
 * Handles a radio being checked for one bound row: items with an empty value are refused and
 * unchecked again, others are reported checked to the adapter by position. Unchecking is ignored,
 * which also absorbs the listener's own setChecked(false) call.
 */
package app.location;

import android.text.TextUtils;
import android.widget.CompoundButton;

final class SelectableCheckListener implements CompoundButton.OnCheckedChangeListener {
    private SelectableAdapter adapter;
    private SelectableItem codes;
    /**
     * Position at bind time, not re-read on click.
     */
    private int position;
    private SelectableAdapter.SelectableViewHolder holder;

    SelectableCheckListener(SelectableAdapter adapter1, SelectableItem codes1, int i, SelectableAdapter.SelectableViewHolder holder1) {
        this.adapter = adapter1;
        this.codes = codes1;
        this.position = i;
        this.holder = holder1;
    }

    @Override
    public final void onCheckedChanged(CompoundButton radioButton, boolean compoundButton) {
        if (compoundButton) {
            // An item without a value cannot stay checked
            if (TextUtils.isEmpty(this.codes.value)) {
                this.adapter.setItemChecked(this.position, false);
                this.holder.radio.setChecked(false);
            } else {
                this.adapter.setItemChecked(this.position, true);
            }

        }
    }
}
