package app.location;

import android.content.Context;
import android.text.TextUtils;

/**
 * Dialog for list pick
 */
final class ListPickerDialog
        extends PlaceListDialog {

    /**
     * Activity that opened the dialog
     */
    private SettingsActivity settings;

    /**
     * Creates the dialog.
     * @param paramPaymentsActivity activity whose selection label is updated
     * @param paramContext context of the dialog
     */
    ListPickerDialog(SettingsActivity paramPaymentsActivity, Context paramContext)
    {
        super(paramContext);

        settings = paramPaymentsActivity;
    }

    /**
     * The label always updates. A different value is saved, and the app is restarted; the same
     * value only closes the dialog.
     */
    @Override
    public final void onItemSelected(String description, String value)
    {
        settings.roleSelection.setText(description);
        if (!TextUtils.equals(AuthSession.getProtocol(), value))
        {
            AuthSession.setProtocol(value);
            // Closes the whole task before restarting, so the restarted app does not sit on top of
            // old screens.
            settings.finishAffinity();
            settings.openSplash();
        }

        dismiss();
    }
}
