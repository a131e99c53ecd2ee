package app.location;

import android.content.Context;

final class ProgressDialogAlt extends ConfirmDialog2 {
    private TripFragment owner;

    ProgressDialogAlt(TripFragment fragment, Context context,
                      String ok, String cancel, String title, String message) {
        super(context, ok, cancel, title, message, false);
        owner = fragment;
    }

    @Override
    public void onConfirmClick() {
        TripFragment.access$5800(owner).dismiss();
        TripFragment.access$5600(owner);
    }

    @Override
    public void onCancelClick() {
        TripFragment.access$5800(owner).dismiss();
    }
}
