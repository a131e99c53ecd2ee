package app.location;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

final class ValueInputDialog extends PromptDialog {
    private TripFragment owner;

    ValueInputDialog(TripFragment fragment, Context context, String title, String message,
                     String text, String confirm) {
        super(context, title, message, text, confirm, true);
        owner = fragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onPositive() {
        TripFragment.access$6200(owner, 0.0);
        TripFragment.access$3300(owner, TripFragment.access$4500(owner).latitude,
                TripFragment.access$4500(owner).longitude);
        TripFragment.access$4100(owner).dismiss();
    }

    @Override
    public void onNegative(EditText editText) {
        String string = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(string)) {
            try {
                TripFragment.access$6200(owner, Double.valueOf(string).doubleValue());
                TripFragment.access$3300(owner, TripFragment.access$4500(owner).latitude,
                        TripFragment.access$4500(owner).longitude);
                TripFragment.access$4100(owner).dismiss();
                return;
            } catch (NumberFormatException e) {
            }
        }
        CurrencyUtils.showMessage(owner.hostActivity.getResources().getString(R.string.trip_fare_invalid),
                owner.hostActivity);
    }
}
