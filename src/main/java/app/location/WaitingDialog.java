package app.location;

import android.app.Dialog;
import android.content.Context;

/** The dialog shown while the driver waits for a trip offer; the location service dismisses it when one arrives. */
public class WaitingDialog extends Dialog {
    private static WaitingDialog instance;

    public WaitingDialog(Context context) {
        super(context);
        // Each new dialog replaces the static reference. Dismissing one does not clear it.
        instance = this;
    }

    /** The waiting dialog last created, or null when none was. */
    public static WaitingDialog getInstance() {
        return instance;
    }
}
