package app.location;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Started by BaseActivity.openRecharge (the wallet's "Pay"); the first commit holds no screen of this name under any
 * name, so it is only the screen the call needs: the title bar and the values the wallet hands it.
 */
public class WalletRechargeActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_recharge);
        bindViews();
        // When an extra is missing, the minimum shows 0, the partial flag shows false, and the
        // balance shows empty text.
        showMessage(getString(R.string.recharge));
        ((TextView) findViewById(R.id.recharge_minimum_text)).setText(String.valueOf(getIntent().getIntExtra("min_wallet_recharge", 0)));
        ((TextView) findViewById(R.id.recharge_balance_text)).setText(getIntent().getStringExtra("wallet_balance"));
        ((TextView) findViewById(R.id.recharge_partial_text)).setText(String.valueOf(getIntent().getBooleanExtra("is_partial_payment", false)));
    }
}
