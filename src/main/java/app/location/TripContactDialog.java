package app.location;

import android.content.Context;

final class TripContactDialog extends ConfirmationDialog {
    private TripFragment owner;

    TripContactDialog(TripFragment fragment, Context context) {
        super(context);
        owner = fragment;
    }

    @Override
    public void onPositiveClick() {
        // The dialog closes before the contact opens. The number is the prefix joined directly to
        // the contact number, with no separator.
        owner.closeContactDialog();
        owner.hostActivity.openContact(new StringBuilder()
                .append(owner.hostActivity.trip.contactPrefix)
                .append(owner.hostActivity.trip.contactNumber).toString());
    }

    @Override
    public void onNegativeClick() {
        owner.closeContactDialog();
        owner.hostActivity.onContactDeclined();
    }
}
