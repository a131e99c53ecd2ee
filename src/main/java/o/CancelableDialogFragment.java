/*
 * Dialog fragment that shows a dialog handed to create and passes cancel events to an optional
 * listener. An instance whose dialog field is null, such as one built with the no-argument
 * constructor instead of create, falls back to an empty AlertDialog and turns dialog display off.
 */
package o;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public final class CancelableDialogFragment extends DialogFragment {
    private Dialog defaultDialog;
    private DialogInterface.OnCancelListener cancelListener;
    private Dialog dialog;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (this.cancelListener != null)
            this.cancelListener.onCancel(dialogInterface);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The dialog from create is returned on every call; the fallback below is built lazily and
        // cached in defaultDialog.
        if (dialog != null)
            return dialog;

        setShowsDialog(false);
        if (defaultDialog == null) {
            Context context = getActivity();
            // getActivity returns null when the fragment is not attached, and AlertDialog.Builder
            // needs a Context.
            if (context == null) throw new NullPointerException("null reference");

            defaultDialog = new AlertDialog.Builder(context).create();
        }

        return defaultDialog;
    }

    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        super.show(fragmentManager, tag);
    }

    public static CancelableDialogFragment create(Dialog dialog, DialogInterface.OnCancelListener listener) {
        CancelableDialogFragment response = new CancelableDialogFragment();

        // The new fragment is built before this check, so a null dialog throws and the fragment is
        // never returned.
        if (dialog == null) throw new NullPointerException("Cannot display null dialog");

        // Listeners on the dialog are cleared because DialogFragment sets itself as the dialog's
        // cancel and dismiss listener when it shows it, and cancels reach the caller's listener
        // through onCancel.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        response.dialog = dialog;
        if (listener != null) {
            response.cancelListener = listener;
        }
        return response;
    }

}
