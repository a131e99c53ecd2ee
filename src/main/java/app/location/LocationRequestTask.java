package app.location;

import android.content.Context;

final class LocationRequestTask extends TwoLineDialog {

    private TripFragment owner;

    LocationRequestTask(TripFragment fragment, Context context, String first, String second) {
        super(context, first, second);
        owner = fragment;
    }

    @Override
    public void onClose() {
        owner.onSessionDeclined();
    }

    @Override
    public void onConfirm() {
        owner.onSessionAccepted();
    }
}
