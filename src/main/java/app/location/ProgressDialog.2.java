package app.location;

import android.content.Context;

final class ProgressDialog extends ConfirmDialog2 {
    private TripFragment owner;

    ProgressDialog(TripFragment fragment, Context context,
                   String ok, String cancel, String title, String message) {
        super(context, ok, cancel, title, message, false);
        owner = fragment;
    }

    @Override
    public void onOk() {
        TripFragment.access$6000(owner).dismiss();
        TripFragment.access$6100(owner);

        owner.statusText.setText(2131952610);
        owner.confirmButton.setEnabled(true);
    }

    @Override
    public void onCancelled() {
        TripFragment.access$6000(owner).dismiss();
    }
}
