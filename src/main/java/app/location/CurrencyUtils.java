package app.location;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DateFormatSymbols;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Screen-wide helpers: the progress indicator, messages and error texts, and the checks on the session, the
 * network and the location providers.
 */
public final class CurrencyUtils {
    /**
     * The last registered screen is held statically, so it stays reachable until another replaces
     * it.
     */
    private static Activity activity;
    /**
     * At most one progress dialog exists at a time.
     */
    private static ProgressDialog progressDialog;
    private static Bitmap avatar;

    private CurrencyUtils() {
    }

    /** The screen on which the progress indicator shows. */
    public static void register(Activity screen) {
        activity = screen;
    }

    public static boolean isLoggedIn(Context context) {
        // Preferences are set up before reading. An empty or absent provider id counts as logged
        // out.
        AppPreferences.init(context);
        return !TextUtils.isEmpty(AppPreferences.getProviderId());
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isOnline(context);
    }

    /** The network status slot: whether the device is online. */
    public static boolean getCurrentStatus(Context context) {
        return isOnline(context);
    }

    /** The location state slot: whether a location provider is on. */
    public static boolean getCurrentState(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public static void showProgress(Context context) {
        // Any dialog already showing is dismissed first, so repeated calls never stack dialogs.
        hideProgress();
        // A context that is not an Activity falls back to the registered screen. If there is none,
        // or it is finishing, nothing is shown.
        Context owner = context instanceof Activity ? context : activity;
        if (owner == null || ((Activity) owner).isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(owner);
        progressDialog.setMessage(owner.getString(R.string.dialog_please_wait));
        // Not cancelable, so only hideProgress removes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when not showing, so a stale dialog is never reused.
        progressDialog = null;
    }

    public static void showMessage(String message, Context context) {
        // Null and empty messages are skipped, so callers need not check them.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    /** Shows the text of the `error_code_<code>` string; a code without one shows the general server error. */
    public static void showErrorCode(String code, Context context) {
        // getIdentifier returns 0 when no such string exists, for example code 401 with no
        // error_code_401.
        int id = context.getResources().getIdentifier("error_code_" + code, "string", context.getPackageName());
        showMessage(context.getString(id != 0 ? id : R.string.server_error), context);
    }

    public static void showSslError(Context context) {
        showMessage(context.getString(R.string.error_ssl), context);
    }

    /** A number with at most two decimals and no grouping, e.g. 475.5 or 12. */
    public static String formatAmount(double value) {
        // Locale.US keeps a point as the decimal mark on every device. For example, 3.456 gives
        // 3.46.
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    public static String formatAmount(String value) {
        // Throws NumberFormatException on text that is not a number, and NullPointerException on
        // null.
        return formatAmount(Double.parseDouble(value));
    }

    /** A time in minutes as hours, e.g. 90 gives 1.5. */
    public static String formatHours(double minutes) {
        return formatAmount(minutes / 60);
    }

    /** The distance unit's name: 1 is kilometres, another id miles. */
    public static String unitName(Context context, int unit) {
        return context.getString(unit == 1 ? R.string.unit_km : R.string.unit_miles);
    }

    /** The month's name in the device's language, 1 being January. */
    public static String monthName(Context context, int month) {
        // month must be 1 to 12. A value of 0 throws, and 13 gives the empty thirteenth entry.
        return new DateFormatSymbols(Locale.getDefault()).getMonths()[month - 1];
    }

    /** The date in the device's medium style, e.g. Mar 5, 2024. */
    public static String formatDate(Context context, DateWrapper date) {
        return DateFormat.getMediumDateFormat(context).format(date.date);
    }

    /** Keeps the driver's new photo for the profile. */
    public static void saveAvatar(Bitmap bitmap) {
        avatar = bitmap;
    }

    /** Undoes the Base64 encoding of a reply. */
    public static String decode(String data) {
        if (data == null) {
            return null;
        }
        // Malformed Base64 throws IllegalArgumentException. The decoded bytes are read as UTF-8.
        return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /** Shows the trip totals the server just sent (TripState) on the trip map, when one is open. */
    public static void onTripUpdated() {
        TripScreen screen = TripScreen.getInstance();
        // When no trip map is open, the totals stay in TripState and nothing is shown.
        if (screen != null) {
            screen.updateDistance(TripState.getInstance().totalDistance);
            screen.updateWaitingTime();
        }
    }

    /** A reply that can't be read: shows the general server error on the current screen. */
    public static void onInvalidResponse() {
        // Without a registered screen the error is dropped.
        if (activity != null) {
            showMessage(activity.getString(R.string.server_error), activity);
        }
    }
}
