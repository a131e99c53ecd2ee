/*
 * Confirm dialog for the host LocationActivity: confirming dismisses the host's active dialog,
 * builds a USSD string from the carrier name and code, and passes it URI-encoded to the host's
 * read method; cancelling only dismisses.
 */
package app.location;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

final class UssdCodeDialer extends ConfirmDialog2 {
    private LocationActivity owner;
    private String carrier_name;
    private String pin_code;

    UssdCodeDialer(LocationActivity hostActivity, Context context, String title, String message, String confirmText, String cancelText, String carrierName, String code) {
        super(context, title, message, confirmText, cancelText, true);
        this.owner = hostActivity;
        this.carrier_name = carrierName;
        this.pin_code = code;
    }

    @Override
    public final void onConfirmClick() {
        this.owner.activeDialog.dismiss();
        String str = "";
        // The trimmed carrier name must match one of three bilingual names exactly; an unknown
        // carrier leaves the prefix empty, so only the code and # are sent.
        if (TextUtils.equals(this.carrier_name.trim(), "Zain/\u0632\u064a\u0646")) {
            str = "*888*";
        } else if (TextUtils.equals(this.carrier_name.trim(), "Sudani/\u0633\u0648\u062f\u0627\u0646\u064a")) {
            str = "*222*";
        } else if (TextUtils.equals(this.carrier_name.trim(), "MTN/\u0627\u0645 \u062a\u064a \u0627\u0646")) {
            str = "*141*";
        }
        // Example: carrier Zain with code 1234 gives *888*1234#, which Uri.encode turns into
        // *888*1234%23, since it leaves * as is.
        this.owner.read(Uri.encode(str + this.pin_code + "#"));
    }

    @Override
    public final void onCancelClick() {
        this.owner.activeDialog.dismiss();
    }
}
