package app.location;

import android.content.Context;
import android.text.TextUtils;

final class SaveDialog extends LoadingDialog {
    private String extra;
    private TripFragment owner;
    private Boolean notifyUser;

    SaveDialog(TripFragment fragment, Context context, String iconUrl, String title,
               Boolean notifyUser, Boolean dismiss, String extra) {
        super(context, iconUrl, title, notifyUser, false);
        owner = fragment;
        this.notifyUser = dismiss;
        this.extra = extra;
    }

    @Override
    public void onPositiveClick() {
        TripFragment.onSaveDialogClosed(owner);
        if (notifyUser) owner.hostActivity.refreshTrip();
        if (!TextUtils.isEmpty(extra)) TripFragment.access$6400(owner);
    }

    @Override
    public void onNegativeClick() {
        TripFragment.onSaveDialogClosed(owner);
    }
}
