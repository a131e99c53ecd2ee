package app.location;

import android.content.Context;

/**
 * The arrival question at step 2. Confirming sends 4 and updates the screen before the server
 * answers.
 */
final class TripProgressDialog extends ConfirmDialog2 {
    private TripFragment owner;

    TripProgressDialog(TripFragment fragment, Context context,
                   String ok, String cancel, String title, String message) {
        super(context, ok, cancel, title, message, false);
        owner = fragment;
    }

    @Override
    public void onConfirmClick() {
        TripFragment.access$6000(owner).dismiss();
        TripFragment.access$6100(owner);

        // The waiting text shows at once; showStep(4) sets it again when the reply comes.
        owner.statusText.setText(R.string.trip_waiting_rider);
        owner.confirmButton.setEnabled(true);
    }

    @Override
    public void onCancelClick() {
        TripFragment.access$6000(owner).dismiss();
    }
}
