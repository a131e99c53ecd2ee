package app.location;

import android.content.Context;

final class ConfirmDialog extends ConfirmationDialog {
    private TripFragment owner;

    ConfirmDialog(TripFragment fragment, Context context) {
        super(context);
        owner = fragment;
    }

    @Override
    public void onYes() {
        owner.closeContactDialog();
        owner.hostActivity.openContact(new StringBuilder()
                .append(owner.hostActivity.trip.contactPrefix)
                .append(owner.hostActivity.trip.contactNumber).toString());
    }

    @Override
    public void onNo() {
        owner.closeContactDialog();
        owner.hostActivity.onContactDeclined();
    }
}
