/*
 * Click handler that, when pressed, writes the row's full voucher pin into that row's pin label,
 * replacing the masked text the adapter set.
 */
package app.location;

import android.view.View;

final class CopyPinClickListener implements View.OnClickListener {
    private String pin;
    private VoucherActivity.VoucherAdapter.VoucherViewHolder holder;

    CopyPinClickListener(final VoucherActivity.VoucherAdapter.VoucherViewHolder holder, final String pin) {
        this.holder = holder;
        this.pin = pin;
    }

    @Override
    public final void onClick(View view) {
        this.holder.pinText.setText(this.pin);
    }
}
