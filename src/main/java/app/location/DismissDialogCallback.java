/*
 * Task that tells the resolution controller the dialog was dismissed, then dismisses the dialog
 * only if it is still showing.
 */
package app.location;

import android.app.Dialog;

final class DismissDialogCallback extends AbstractTask {
    final Dialog dialog;
    final ResolutionRunnable runnable;

    DismissDialogCallback(ResolutionRunnable runnable, Dialog dialog) {
        this.runnable = runnable;
        this.dialog = dialog;
    }

    @Override
    public final void execute() {
        runnable.controller.onDialogDismissed();
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
