package app.location;

import android.content.DialogInterface;

/**
 * Closes the owning activity when the dialog button is pressed, whichever button it is.
 */
public final class FinishActivityListener implements DialogInterface.OnClickListener {
    private ActivityHolder owner;
    /**
     * Finishes whatever activity the holder returns at click time, not at construction.
     */
    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        this.owner.getActivity().finish();
    }

    public FinishActivityListener(ActivityHolder owner) {
        this.owner = owner;
    }
}
