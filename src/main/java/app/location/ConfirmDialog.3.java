package app.location;

import android.content.Context;

final class ConfirmDialog extends LoadingDialog {
    private WithdrawActivity activity;

    /**
     * The positive label is always passed as "" by the caller.
     */
    ConfirmDialog(WithdrawActivity activity, Context context, String description, String positive, Boolean negative) {
        super(context, description, positive, negative, false);
        this.activity = activity;
    }

    /**
     * Confirming always moves on to the next screen, whatever state message was shown.
     */
    @Override
    public void onConfirm() {
        activity.goToNextScreen();
    }

    @Override
    public void onClose() {
    }
}
