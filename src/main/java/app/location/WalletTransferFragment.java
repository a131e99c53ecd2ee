package app.location;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The wallet's transfer tab: it explains transfers; the wallet screen's transfer button starts one.
 */
public class WalletTransferFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tab is a single text view built in code. The container and saved state are not used.
        TextView hint = new TextView(inflater.getContext());
        hint.setText(R.string.wallet_transfer_hint);
        return hint;
    }
}
