/*
 * Handles the choice of navigation app for SettingsActivity, storing it through AuthSession as 0
 * or 1 and mirroring it on the two radio buttons. When the chosen app's package is missing, the
 * stored choice falls back to 0 and the store opens for that package. Done and cancel both close
 * the activity's navigationAppDialog and clear that field.
 */
package app.location;

import android.content.Context;
import android.widget.RadioButton;

final class NavigationAppDialog
        extends NavigationAppChooser
{
    private SettingsActivity settings;

    NavigationAppDialog(SettingsActivity settingsActivity, Context context)
    {
        super(context);
        settings = settingsActivity;
    }

    @Override
    public final void onGoogleMapsChosen(RadioButton googleButton, RadioButton wazeButton)
    {
        // Both branches store 0 and check the first button; the missing or disabled case only adds
        // the store visit.
        if (!settings.isPackageInstalled("com.google.android.apps.maps") ||
                !SettingsActivity.isMapsEnabled(settings))
        {
            AuthSession.setNavigationApp(0);
            googleButton.setChecked(true);
            wazeButton.setChecked(false);
            settings.openStore("com.google.android.apps.maps");
            return;
        }
        AuthSession.setNavigationApp(0);
        googleButton.setChecked(true);
        wazeButton.setChecked(false);
    }

    @Override
    public final void onWazeChosen(RadioButton googleButton, RadioButton wazeButton)
    {
        // A missing second app never stays selected: the choice reverts to 0 before the store
        // opens.
        if (!settings.isPackageInstalled("com.waze"))
        {
            AuthSession.setNavigationApp(0);
            googleButton.setChecked(true);
            wazeButton.setChecked(false);
            settings.openStore("com.waze");
            return;
        }
        AuthSession.setNavigationApp(1);
        googleButton.setChecked(false);
        wazeButton.setChecked(true);
    }

    @Override
    public final void onDone()
    {
        SettingsActivity localUserProfileActivity = settings;
        // Clearing the field lets SettingsActivity.onClick build a fresh dialog on the next tap.
        if ((localUserProfileActivity.navigationAppDialog != null) && (localUserProfileActivity.navigationAppDialog.isShowing()))
        {
            localUserProfileActivity.navigationAppDialog.dismiss();
            localUserProfileActivity.navigationAppDialog = null;
        }
    }

    @Override
    public final void cancel() {
        SettingsActivity localUserProfileActivity = settings;
        if ((localUserProfileActivity.navigationAppDialog != null) && (localUserProfileActivity.navigationAppDialog.isShowing()))
        {
            localUserProfileActivity.navigationAppDialog.dismiss();
            localUserProfileActivity.navigationAppDialog = null;
        }
    }
}
