package app.location;

import android.os.Bundle;
import android.widget.TextView;

/**
 * A trip opened from the earnings receipts (ReceiptAdapter): absent from the first commit, it shows what its
 * extras carry, the trip's id, its distance unit and its currency.
 */
public class TripDetailActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before its views are filled. A missing unit extra falls back to
        // 1, and missing string extras show empty text.
        setContentView(R.layout.activity_trip_detail);
        ((TextView) findViewById(R.id.trip_id_text)).setText(getIntent().getStringExtra("trip_id"));
        ((TextView) findViewById(R.id.unit_text)).setText(CurrencyUtils.unitName(this, getIntent().getIntExtra("unit", 1)));
        ((TextView) findViewById(R.id.currency_text)).setText(getIntent().getStringExtra("currency"));
    }
}
