/*
 * Concrete options dialog whose apply methods write the improved-location and edge-extrapolation
 * settings to AuthSession and mirror them on the activity's switches. Confirm and cancel both just
 * close the activity's optionsDialog and clear its field, because each value is stored as soon as
 * its switch is clicked.
 */
package app.location;

import android.content.Context;

final class PrimaryToggleDialog extends SettingsActivity.BaseDialog {

    PrimaryToggleDialog(SettingsActivity paramPaymentsActivity, Context paramContext) {
        // the inherited settings field is set before the base constructor calls the apply methods
        paramPaymentsActivity.super(paramContext);
    }

    @Override
    public final void onConfirm() {
        SettingsActivity paramPaymentsActivity = settings;
        // Clearing the field lets SettingsActivity.onClick build a new dialog next time.
        if (paramPaymentsActivity.optionsDialog != null &&
                paramPaymentsActivity.optionsDialog.isShowing()) {
            paramPaymentsActivity.optionsDialog.dismiss();
            paramPaymentsActivity.optionsDialog = null;
        }
    }

    @Override
    public final void cancel() {
        SettingsActivity paramPaymentsActivity = settings;
        if (paramPaymentsActivity.optionsDialog != null &&
                paramPaymentsActivity.optionsDialog.isShowing()) {
            paramPaymentsActivity.optionsDialog.dismiss();
            paramPaymentsActivity.optionsDialog = null;
        }
    }

    @Override
    public final void applyImprovedLocation(Boolean booleanToTest) {
        if (booleanToTest) {
            // Until the user has clicked the improved location switch in this activity, the call
            // made from the BaseDialog constructor leaves the stored mode alone.
            if (settings.improvedLocationChanged) {
                AuthSession.setImprovedLocationMode(1);
            }
            AuthSession.setImprovedLocationEnabled(true);
            settings.improvedLocationSwitch.setChecked(true);
        } else {
            if (settings.improvedLocationChanged) {
                AuthSession.setImprovedLocationMode(0);
            }
            AuthSession.setImprovedLocationEnabled(false);
            settings.improvedLocationSwitch.setChecked(false);
        }
    }

    @Override
    public final void applyEdgeExtrapolation(Boolean booleanToTest) {
        // One switch drives two stored flags, edge and stream extrapolation, which move together
        // here.
        if (booleanToTest) {
            AuthSession.setEdgeExtrapolationEnabled(true);
            AuthSession.setStreamExtrapolationEnabled(true);
            settings.edgeExtrapolationSwitch.setChecked(true);
        } else {
            AuthSession.setEdgeExtrapolationEnabled(false);
            AuthSession.setStreamExtrapolationEnabled(false);
            settings.edgeExtrapolationSwitch.setChecked(false);
        }
    }
}
