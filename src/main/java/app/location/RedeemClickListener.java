/*
 * Click handler for a voucher row's redeem button: it reloads the stored preferences, then asks
 * the adapter's activity to send the redemption request for this row's pin.
 */
package app.location;

import android.view.View;

final class RedeemClickListener implements View.OnClickListener {

    private VoucherActivity.VoucherAdapter adapter;
    private String pin;

    RedeemClickListener(final VoucherActivity.VoucherAdapter adapter, String pin) {

        this.adapter = adapter;
        this.pin = pin;
    }

    @Override
    public final void onClick(View view) {
        AppPreferences.reload();
        VoucherActivity.requestRedeem(this.adapter.activity, this.pin);
    }
}
