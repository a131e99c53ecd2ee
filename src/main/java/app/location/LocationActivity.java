package app.location;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import com.sendbird.calls.AuthenticateParams;
import com.sendbird.calls.SendBirdCall;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The driver's main screen (named MainActivity, HomeActivity and HostActivity elsewhere): the drawer menu, the
 * online switch that starts and stops LocationService, the location check on open and the dial of a USSD code.
 */
public class LocationActivity extends BaseActivity implements LocationTracker2.LocationConsumer {
    /** The drawer menu's pending step: the item chosen, run once the drawer has closed; 22 runs none. */
    private int step = 22;
    private MenuAdapter adapter;
    private DrawerLayout drawerLayout;
    private String language;
    /**
     * The latest non-null fix; it stays null until the first fix arrives.
     */
    Location location;
    /** The location-off dialog. */
    private Dialog dialog;
    private Dialog settingsDialog;
    private Dialog retryDialog;
    private Dialog permissionDialog;
    /** The dialog that shows now: top-up confirmation or logout. */
    public Dialog activeDialog;
    /** The running trip. */
    public final TripState trip = TripState.getInstance();
    /** Waits for the network when a trip request found none (set by TripFragment). */
    public ConnectionRetry offlineHandler;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        bindViews();
        language = AppPreferences.getLanguage();
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.addDrawerListener(new LocationActivity$17(this, this, drawerLayout, toolbar));
        drawerLayout.addDrawerListener(new LocationActivity$1());
        RecyclerView menu = (RecyclerView) findViewById(R.id.drawer_menu);
        menu.setLayoutManager(new LinearLayoutManager(this));
        menu.setAdapter(adapter = new MenuAdapter(this));
        menu.addOnItemTouchListener(new TouchHandler(this, menu, this::onMenuItem));
        rightSwitch.setVisibility(View.VISIBLE);
        // Online is stored as 1 or 0, and only 1 starts the switch checked.
        rightSwitch.setChecked(AppPreferences.getIsProviderOnline() == 1);
        setSwitchClickListener(v -> setOnline(rightSwitch.isChecked()));
        // The location check runs only after the switch and drawer are set up, since its dialogs
        // can open at once.
        checkLocation();
        signInToCalls();
    }

    /** With in-app calls on and the calls SDK initialised, the driver signs in to it under the provider id. */
    private void signInToCalls() {
        // The SDK keeps its session in memory only: a sign-in stored by an earlier start no longer holds.
        AppPreferences.setIsSendbirdAuthenticated(false);
        // This needs a provider id, in-app calls turned on and a calls application id. Otherwise
        // the flag stays false, and openContact falls back to the dialer.
        if (AppPreferences.getProviderId() != null && AppPreferences.getUseInAppCall() && !SendBirdCall.getApplicationId().isEmpty()) {
            // The flag turns true only when authentication reports no error.
            SendBirdCall.authenticate(new AuthenticateParams(AppPreferences.getProviderId()),
                    (user, e) -> AppPreferences.setIsSendbirdAuthenticated(e == null));
        }
    }

    /** Calls the rider: in the app when in-app calls are on and signed in, otherwise through the phone's dialer. */
    public final void openContact(String number) {
        if (AppPreferences.getUseInAppCall() && AppPreferences.getIsSendbirdAuthenticated()) {
            startActivity(new Intent(this, CallActivity.class).putExtra(BaseCallActivity.EXTRA_CALLEE_ID, number));
        } else {
            openDial(number);
        }
    }

    /** The logout also signs the driver out of the calls SDK. */
    static void signOutOfCalls() {
        // The SDK is signed out only if signed in, but the flag is cleared either way.
        if (AppPreferences.getIsSendbirdAuthenticated()) {
            SendBirdCall.deauthenticate(null);
        }
        AppPreferences.setIsSendbirdAuthenticated(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setDataCallback(this);
        setEventCallback(this);
        // The trip may have started or ended while the screen was away, so the trip screen is
        // checked again.
        refreshTrip();
    }

    @Override
    public final void onStateChanged(boolean enabled) {
        if (enabled) {
            dismissLocationDialog();
            return;
        }
        showLocationDialog();
    }

    @Override
    public final void onStatusChanged(boolean online) {
        if (online) {
            dismissSettingsDialog();
            return;
        }
        showSettingsDialog();
    }

    /** Shows the trip flow while a trip offer counts down or a trip runs, and closes it otherwise. */
    public final void refreshTrip() {
        // Lookup is by the tag "trip", so at most one TripFragment is ever added.
        android.app.Fragment shown = getFragmentManager().findFragmentByTag("trip");
        boolean onTrip = AppPreferences.getIsWaitedToAcceptRequest() || AppPreferences.getIsHaveTrip();
        // It adds only when missing and removes only when shown, so repeated calls change nothing.
        if (onTrip && shown == null) {
            showFragment(new TripFragment(), "trip");
        } else if (!onTrip && shown != null) {
            getFragmentManager().beginTransaction().remove(shown).commit();
        }
    }

    /** The driver doesn't call the rider: the trip screen shows on. */
    public final void onContactDeclined() {
        refreshTrip();
    }

    @Override
    public void onDestroy() {
        // This stops only the screen's own tracking. LocationService, started by the switch, keeps
        // running.
        updateState(false);
        super.onDestroy();
    }

    /** The toolbar's left button opens and closes the drawer. */
    @Override
    public void onBackAction() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
            return;
        }
        super.onBackPressed();
    }

    /** Row 0 is the header; row n chooses step n - 1. The last item (logout) asks at once. */
    private void onMenuItem(int position) {
        // The header row chooses nothing and leaves the pending step as it was.
        if (position == 0) {
            return;
        }
        // Example: tapping row 3 stores step 2.
        step = position - 1;
        // The last row is logout: its confirmation opens now, while the drawer still closes.
        if (position == adapter.getItemCount() - 1) {
            activeDialog = new BusinessStatusLauncher(this, this, getString(R.string.logout_message), "", true);
            activeDialog.show();
        }
        drawerLayout.closeDrawer(Gravity.START);
    }

    /** The online switch: online starts LocationService, offline stops it. */
    private void setOnline(boolean online) {
        AppPreferences.setIsProviderOnline(online ? 1 : 0);
        Intent service = new Intent(this, LocationService.class);
        if (online) {
            startService(service);
        } else {
            stopService(service);
        }
    }

    /** Permission first, then the location setting, then one fix for LocationActivity$20. */
    private void checkLocation() {
        // Nothing else runs without the permission. A granted answer with request code 2 calls
        // this check again.
        if (!checkLocationPermissions(this)) {
            return;
        }
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // GPS or network location alone is enough; only with both off does the dialog show.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            showLocationOffDialog();
            return;
        }
        locationTracker.requestLocation(new LocationActivity$20(this));
    }

    private void showLocationOffDialog() {
        // The dialog is built once and reused, and a dialog already showing is not shown again.
        if (dialog == null) {
            dialog = new LocationActivity$4(this, this, getString(R.string.location_off_title),
                    getString(R.string.location_off_message), getString(R.string.location_turn_on), getString(R.string.dialog_cancel));
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /** The location-off dialog's answer: check the settings (the base resolves them, code 1080) and follow the fixes. */
    public final void handle(LocationTracker2.LocationConsumer consumer) {
        locationTracker.checkLocationSettings(this);
        requestLocation(consumer);
    }

    /** Continuous updates to the consumer. */
    public final void requestLocation(LocationTracker2.LocationConsumer consumer) {
        locationTracker.setConsumer(consumer);
        updateState(true);
    }

    /** One fix, the last one known. */
    public final void fetchLocation() {
        handleLocation(locationTracker.getLocation());
    }

    /** Whether the screen follows the location with continuous updates. */
    public final void updateState(boolean tracking) {
        if (tracking) {
            locationTracker.start();
        } else {
            locationTracker.stop();
        }
    }

    /** A fix (or none yet): none shows the retry dialog, a fix closes it. */
    public final void handleLocation(Location location) {
        if (location == null) {
            // The dialog is built once. It is never shown twice, and not while the activity
            // finishes, when its window is going away.
            if (retryDialog == null) {
                retryDialog = new LocationActivity$9(this, this, getString(R.string.location_waiting), getString(R.string.location_waiting_title), false);
            }
            if (!isFinishing() && !retryDialog.isShowing()) {
                retryDialog.show();
            }
            return;
        }
        this.location = location;
        // On a trip restored at its start (6) the first fix's check (LocationActivity$20) stops the updates: they go on.
        if (trip.status == 6) {
            // The restart is posted rather than called, so it runs after the current callback has
            // returned.
            new Handler(Looper.getMainLooper()).post(() -> requestLocation(this));
        }
        // retryDialog is null until a fix is first missing; dismissing a hidden dialog does
        // nothing.
        if (retryDialog != null) {
            retryDialog.dismiss();
        }
    }

    @Override
    public void onLocation(Location location) {
        handleLocation(location);
    }

    @Override
    public void onExtras(Bundle bundle) {
    }

    public final Intent createSettingsIntent() {
        return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    /** Dials a USSD code (already URI-encoded) through the phone's dialer. */
    public final void read(String code) {
        openDial(code);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any answer but OK to request 1080 offers the settings dialog, and request 2 coming back
        // runs the whole check again.
        if (requestCode == 1080 && resultCode != RESULT_OK) {
            if (settingsDialog == null) {
                settingsDialog = new LocationActivity$2(this, this, getString(R.string.settings_dialog_title),
                        getString(R.string.location_settings_message), getString(R.string.open_settings), 2);
            }
            settingsDialog.show();
        } else if (requestCode == 2) {
            checkLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 2 is handled here, and LocationPermissionDialog also uses it for
        // background location.
        if (requestCode != 2) {
            return;
        }
        // An empty result, from an interrupted request, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkLocation();
        } else if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            permissionDialog = new LocationActivity$15(this, this, getString(R.string.title_permission_required),
                    getString(R.string.location_permission_miui), getString(R.string.dialog_ok), getString(R.string.open_settings), this);
            permissionDialog.show();
        } else {
            permissionDialog = new LocationActivity$5(this, this, getString(R.string.title_permission_required),
                    getString(R.string.location_permission_message), getString(R.string.open_settings), "");
            // The permission is needed: the only way on is the app's settings.
            permissionDialog.findViewById(R.id.confirm_negative_button).setVisibility(View.GONE);
            permissionDialog.show();
        }
    }

    public final void recreateIfNeeded() {
        // Rebuilding runs onCreate again, which reads the current language.
        recreate();
    }

    static boolean isRecreateNeeded(LocationActivity activity) {
        // language is read once in onCreate, so any change since then calls for a rebuild.
        return !activity.language.equals(AppPreferences.getLanguage());
    }

    static void setState(LocationActivity activity, int step) {
        activity.step = step;
    }

    static int getStep(LocationActivity activity) {
        return activity.step;
    }

    static MenuAdapter getAdapter(LocationActivity activity) {
        return activity.adapter;
    }

    static Dialog getDialog(LocationActivity activity) {
        return activity.dialog;
    }

    static Dialog getPermissionDialog(LocationActivity activity) {
        return activity.permissionDialog;
    }

    static void hideDialogs(LocationActivity activity) {
        activity.settingsDialog.dismiss();
    }

    static void openAppSettings(LocationActivity activity) {
        activity.permissionDialog.dismiss();
        activity.startActivity(activity.createAppSettingsIntent());
    }

    static void onRetry(LocationActivity activity) {
        activity.checkLocation();
    }

    static void onLocationRetry(LocationActivity activity) {
        // Once the activity is finishing, nothing is checked, so no dialog opens on a closing
        // screen.
        if (!activity.isFinishing()) {
            activity.checkLocation();
        }
    }

    static boolean isMockLocation(Location location) {
        return LocationTracker2.isMockLocation(location);
    }

    /** Before the logout opens the landing screen: offline, the service stopped, the session forgotten, the screen closed. */
    static void access$3200(LocationActivity activity) {
        activity.activeDialog.dismiss();
        // Stores offline and stops LocationService.
        activity.setOnline(false);
        // With the provider id cleared, signInToCalls skips the calls SDK until a new id is
        // stored.
        AppPreferences.setSessionToken(null);
        AppPreferences.setProviderId(null);
        signOutOfCalls();
        activity.finish();
    }
}
