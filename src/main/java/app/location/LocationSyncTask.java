package app.location;

import android.content.Context;

final class LocationSyncTask extends ConfirmDialog3 {

    private TripFragment owner;

    LocationSyncTask(TripFragment fragment, Context context) {
        super(context);
        owner = fragment;
    }

    @Override
    public void onConfirm() {
        owner.closeSyncDialog();
        owner.onSessionAccepted();
        TripFragment.access$5700(owner);
    }

    @Override
    public void onCancel() {
        owner.closeSyncDialog();
    }
}
