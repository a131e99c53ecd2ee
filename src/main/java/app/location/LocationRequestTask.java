package app.location;

import android.content.Context;

final class LocationRequestTask extends TwoButtonDialog {

    private TripFragment owner;

    LocationRequestTask(TripFragment fragment, Context context, String first, String second) {
        super(context, first, second);
        owner = fragment;
    }

    @Override
    public void onDecline() {
        owner.onSessionDeclined();
    }

    @Override
    public void onAccept() {
        owner.onSessionAccepted();
    }
}
