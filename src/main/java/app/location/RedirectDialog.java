/*
 * Message dialog used by WalletActivity for server results; its positive button calls returnHome,
 * which closes it and leaves the wallet, and its negative button does nothing.
 */
package app.location;

import android.content.Context;

final class RedirectDialog extends LoadingDialog {
    private WalletActivity walletActivity;

    RedirectDialog(WalletActivity walletActivity2, Context context, String str, String str2, Boolean bool) {
        super(context, str, str2, bool, false);
        this.walletActivity = walletActivity2;
    }

    @Override
    public final void onPositiveClick() {
        this.walletActivity.returnHome();
    }

    @Override
    public final void onNegativeClick() {}
}
