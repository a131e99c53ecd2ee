/*
 * Shows one provider's trip statistics for a chosen day. onCreate binds the views and formats
 * today's date two ways: one for the date field, one for the request body. It then posts a summary
 * request. Tapping the date field opens a DatePickerDialog capped at that day, and a picked date
 * is redisplayed and requested again. Responses tagged 85 are parsed into counts, ratios and
 * online time, while connection, location and event callbacks show or dismiss dialogs or return
 * home. The static counters branchState and branchSeed are shared by every instance and stepped
 * modulo 128 in most methods.
 */
package app.location;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.DatePicker;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class TripSummaryActivity extends BaseActivity {
    /**
     * API-format date of the latest request. It stays empty until onCreate sets today.
     */
    private String formattedDate;
    /**
     * Set only in onCreate, so the picker always opens on that day and caps at that moment,
     * whatever date was picked since.
     */
    private Calendar calendar;
    private CustomTextView rejectedView, completedView, cancelledView, acceptedView, receivedView;
    private CustomTextView acceptionRatioView, completedRatioView, cancellationRatioView;
    private CustomTextView onlineTimeView;
    private CustomEditText dateInput;
    private DatePickerDialog datePickerDialog;
    /**
     * Supplies apiFormat for requests and displayFormat for the date field.
     */
    private DateFormats serviceChecker;
    // Counters stepped by most methods; some parities make a method throw.
    private static int branchState = 1;
    private static int branchSeed;
    // Table and switches used by decodeString.
    private static char[] KEY_TABLE = {'\u00af', '\u00bb', '\u00b7', '\u00ba', '\u0081', 'v', '\u00b4', '\u00a8',
            'u', '\u00ad', '\u00b9', '\u00aa', '\u00b6', '\u00bd', '\u00b0', '\u00ab', '\u00ac', '\u00a6', '\u00b3'};
    /**
     * Subtracted from each table character that decodeString picks.
     */
    private static int keyOffset = 71;
    /**
     * Both switches start true and nothing here changes them, so decodeString reads its byte array
     * and ignores the int and char arguments.
     */
    private static boolean useFirstKey = true;
    private static boolean useSecondKey = true;

    public TripSummaryActivity() {
        this.formattedDate = "";
    }

    // Lets the date listener read the dialog.
    static DatePickerDialog getDatePickerDialog(TripSummaryActivity activity) {
        int i = branchSeed + 77;
        branchState = i % 128;
        DatePickerDialog dialog = activity.datePickerDialog;
        i = branchState + 35;
        branchSeed = i % 128;
        return dialog;
    }

    // Lets the date listener apply the picked date.
    static void applySelectedDate(TripSummaryActivity activity, int year, int month, int dayOfMonth) {
        int i = branchState + 111;
        branchSeed = i % 128;
        activity.setSelectedDate(year, month, dayOfMonth);
        i = branchState + 95;
        branchSeed = i % 128;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = branchSeed + 7;
        branchState = i % 128;
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or the lookups find nothing.
        setContentView(R.layout.activity_summary);
        bindViews();
        showMessage(getResources().getString(R.string.summary));
        findViewById(R.id.btn_back);
        dateInput = (CustomEditText) findViewById(R.id.date_edit_text);
        acceptedView = (CustomTextView) findViewById(R.id.trip_detail_accepted);
        rejectedView = (CustomTextView) findViewById(R.id.trip_detail_rejected);
        completedView = (CustomTextView) findViewById(R.id.trip_detail_completed);
        cancelledView = (CustomTextView) findViewById(R.id.trip_detail_cancelled);
        findViewById(R.id.acception_ratio_percentage_text_view);
        acceptionRatioView = (CustomTextView) findViewById(R.id.trip_detail_acception_ratio);
        completedRatioView = (CustomTextView) findViewById(R.id.trip_detail_completed_ratio);
        findViewById(R.id.cancellation_ratio_percentage_text_view);
        cancellationRatioView = (CustomTextView) findViewById(R.id.trip_detail_cancellation_ratio);
        onlineTimeView = (CustomTextView) findViewById(R.id.trip_detail_online_time);
        findViewById(R.id.np_next_package_btn);
        findViewById(R.id.np_next_package_title);
        receivedView = (CustomTextView) findViewById(R.id.summary_received);
        // Attached before its formats are used a few lines down.
        serviceChecker = DateFormats.getInstance();
        serviceChecker.attach(this);
        this.calendar = Calendar.getInstance();
        // Adding zero days leaves the calendar at the current moment.
        this.calendar.add(Calendar.DATE, 0);
        // The same instant is formatted twice: apiFormat for the request body and displayFormat
        // for the field.
        this.formattedDate = this.serviceChecker.apiFormat.format(this.calendar.getTime());
        String formattedDate = this.serviceChecker.displayFormat.format(this.calendar.getTime());
        this.showDate(formattedDate);
        // The activity itself listens, and onClick filters by view id.
        this.dateInput.setOnClickListener(this);
        // The first summary is for today, using the API-format string just stored.
        this.requestSummary(this.formattedDate);

        i = branchState + 93;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onBackAction() {
        int i = branchState + 23;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            this.onBackPressed();
        } else {
            this.onBackPressed();
            ((TripSummaryActivity) null).superHashCode();
        }

        i = branchSeed + 41;
        branchState = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the date field opens the picker. Taps on other views just step the counter.
        if (v.getId() == R.id.date_edit_text) {
            this.showDatePicker();
            int i = branchSeed + 51;
            branchState = i % 128;
        }

        int i = branchSeed + 107;
        branchState = i % 128;
    }

    /**
     * Code 85 is the request code passed to RemoteRequest in requestSummary, so only summary
     * responses reach showTripDetail.
     */
    @Override
    public final void onResponse(String response, int code) {
        int i = branchSeed + 47;
        branchState = i % 128;
        if (code == 85) {
            i = branchSeed + 55;
            branchState = i % 128;
            boolean condition = i % 2 == 0;
            this.showTripDetail(response);
            if (condition) {
                int n = 23 / 0;
            }
        }

        i = branchSeed + 15;
        branchState = i % 128;
        if (i % 2 == 0) {
            int n = 36 / 0;
        }
    }

    @Override
    public final void onEventStarted() {
        int i = branchState + 71;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            this.resetStatusAndOpenHome();
            ((TripSummaryActivity) null).superHashCode();
        } else {
            this.resetStatusAndOpenHome();
        }

        i = branchState + 51;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onEventUpdated() {
        int i = branchSeed + 27;
        branchState = i % 128;
        if (i % 2 != 0) {
            this.resetModeAndOpenHome();
        } else {
            this.resetModeAndOpenHome();
            ((TripSummaryActivity) null).superHashCode();
        }
    }

    @Override
    public final void onEventFinished() {
        int i = branchSeed + 111;
        branchState = i % 128;
        this.resetAllAndOpenHome();

        i = branchSeed + 101;
        branchState = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onStatusChanged(boolean connected) {
        // A lost connection shows the settings dialog and returns early, skipping the counter
        // step. A restored one dismisses it.
        if (!connected) {
            this.showSettingsDialog();
            return;
        }
        int i = branchSeed + 39;
        branchState = i % 128;
        if (i % 2 != 0) {
            this.dismissSettingsDialog();
        } else {
            this.dismissSettingsDialog();
            int length = ((Object[]) null).length;
        }

        i = branchState + 105;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            int n = 24 / 0;
        }
    }

    @Override
    public final void onStateChanged(boolean enabled) {
        int i = branchSeed + 5;
        branchState = i % 128;
        if (i % 2 == 0) {
            ((TripSummaryActivity) null).superHashCode();
            // enabled false shows the location dialog and returns. True falls through to dismiss
            // it.
            if (!enabled) {
                this.showLocationDialog();
                return;
            }
        } else if (!enabled) {
            this.showLocationDialog();
            return;
        }

        this.dismissLocationDialog();

        i = branchState + 101;
        branchSeed = i % 128;
    }

    @Override
    public void onBackPressed() {
        int i = branchState + 85;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            super.onBackPressed();
            // The transition override follows super.onBackPressed, so it sets the animation for
            // the closing screen.
            this.overridePendingTransition(R.anim.anim_up, R.anim.anim_no_move);
            int length = ((Object[]) null).length;
        } else {
            super.onBackPressed();
            this.overridePendingTransition(R.anim.anim_up, R.anim.anim_no_move);
        }

        i = branchSeed + 99;
        branchState = i % 128;
        if (i % 2 == 0) {
            ((TripSummaryActivity) null).superHashCode();
        }
    }

    private void showDatePicker() {
        int i = branchState + 109;
        branchSeed = i % 128;
        int year;
        int month;
        int dayOfMonth;
        // Both branches read the same three calendar fields and make the same check. Only the
        // counter parity picks between them.
        if (i % 2 != 0) {
            year = this.calendar.get(Calendar.YEAR);
            month = this.calendar.get(Calendar.MONTH);
            dayOfMonth = this.calendar.get(Calendar.DAY_OF_MONTH);
            // An open dialog is left alone, so repeated taps do not stack pickers. A dismissed one
            // is replaced below.
            if (this.datePickerDialog != null) {
                if (this.datePickerDialog.isShowing()) {
                    i = branchState + 59;
                    branchSeed = i % 128;
                    return;
                }
            }
        } else {
            year = this.calendar.get(Calendar.YEAR);
            month = this.calendar.get(Calendar.MONTH);
            dayOfMonth = this.calendar.get(Calendar.DAY_OF_MONTH);
            if (this.datePickerDialog != null) {
                if (this.datePickerDialog.isShowing()) {
                    i = branchState + 59;
                    branchSeed = i % 128;
                    return;
                }
            }
        }

        final TripSummaryActivity activity = this;
        // The listener ignores its own arguments and rereads year, month and day from the dialog's
        // DatePicker through the static accessors.
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker datePicker, int pickedYear, int pickedMonth, int pickedDay) {
                TripSummaryActivity.applySelectedDate(activity,
                        TripSummaryActivity.getDatePickerDialog(activity).getDatePicker().getYear(),
                        TripSummaryActivity.getDatePickerDialog(activity).getDatePicker().getMonth(),
                        TripSummaryActivity.getDatePickerDialog(activity).getDatePicker().getDayOfMonth());
            }
        };
        this.datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month, dayOfMonth);
        DatePicker datePicker = this.datePickerDialog.getDatePicker();
        long timeInMillis = this.calendar.getTimeInMillis();
        // Dates after the calendar's time cannot be picked.
        datePicker.setMaxDate(timeInMillis);
        this.datePickerDialog.show();
    }

    /**
     * Calendar.getInstance keeps the current time of day and set replaces only the date. The month
     * is zero-based as DatePicker gives it, so 5 March arrives as month 2.
     */
    private void setSelectedDate(int year, int month, int dayOfMonth) {
        int i = branchSeed + 105;
        branchState = i % 128;
        Calendar instance = Calendar.getInstance();
        instance.set(year, month, dayOfMonth);
        // The field shows displayFormat, while formattedDate keeps apiFormat for the request, as
        // in onCreate.
        String formattedDate = this.serviceChecker.displayFormat.format(instance.getTime());
        this.showDate(formattedDate);
        this.formattedDate = this.serviceChecker.apiFormat.format(instance.getTime());
        this.requestSummary(this.formattedDate);

        i = branchState + 107;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void showDate(String str) {
        int i = branchState + 117;
        branchSeed = i % 128;
        if (i % 2 != 0) {
            this.dateInput.setText(str);
            int n = 33 / 0;
        } else {
            this.dateInput.setText(str);
        }
    }

    private void requestSummary(String str) {
        // The body carries provider_id, token and date. On a fresh object accumulate stores each
        // key once, like put.
        JSONObject json = new JSONObject();
        try {
            json.accumulate("provider_id", AppPreferences.getProviderId());
            json.accumulate("token", AppPreferences.getSessionToken());
            json.accumulate("date", str);
            // Progress shows only after the body is built, so a JSONException returns before any
            // spinner appears. showTripDetail hides it.
            CurrencyUtils.showProgress(this);
            // The endpoint comes from decodeString with shift (getDoubleTapTimeout() >> 16) + 127,
            // which is 127 for any timeout below 65536. Request code 85 is the one onResponse
            // checks.
            new RemoteRequest(this, decodeString(null, new byte[]{-109, -113, -120, -126, -111, -112, -110, -125, -113, -117, -126, -110, -117, -111, -112, -113, -114, -115, -117, -125, -122, -121, -115, -116, -119, -124, -120, -117, -120, -118, -119, -120, -121, -126, -122, -122, -123, -124, -125, -126, -126, -127}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127, null).intern(), json, 85, this, "POST");
        } catch (JSONException ignored) {
            return;
        }

        int i = branchState + 57;
        branchSeed = i % 128;
    }


    private void showTripDetail(String str) {
        try {
            JSONObject json = new JSONObject(str);
            // A false success flag sets all nine views to zero with their units.
            if (!json.getBoolean("success")) {
                this.receivedView.setText("0");
                this.acceptedView.setText("0");
                this.completedView.setText("0");
                this.rejectedView.setText("0");
                this.cancelledView.setText("0");
                this.acceptionRatioView.setText("0%");
                this.completedRatioView.setText("0%");
                this.cancellationRatioView.setText("0%");
                this.onlineTimeView.setText("0m");
            } else {
                // Counts and ratios are read as doubles and formatted by
                // CurrencyUtils.formatAmount. The ratios get a "%" suffix.
                JSONObject provider_trip_detail = json.getJSONObject("provider_trip_detail");
                // Each getDouble throws JSONException on a missing key. A response missing a later
                // key therefore keeps the views already set above it.
                this.receivedView.setText(CurrencyUtils.formatAmount(provider_trip_detail.getDouble("received")));
                this.acceptedView.setText(String.valueOf(CurrencyUtils.formatAmount(provider_trip_detail.getDouble("accepted"))));
                this.completedView.setText(String.valueOf(CurrencyUtils.formatAmount(provider_trip_detail.getDouble("completed"))));
                this.cancelledView.setText(String.valueOf(CurrencyUtils.formatAmount(provider_trip_detail.getDouble("cancelled"))));
                this.rejectedView.setText(String.valueOf(CurrencyUtils.formatAmount(provider_trip_detail.getDouble("rejected"))));
                this.acceptionRatioView.setText(String.valueOf(CurrencyUtils.formatAmount(provider_trip_detail.getDouble("acception_ratio"))) + "%");
                this.completedRatioView.setText(String.valueOf(CurrencyUtils.formatAmount(provider_trip_detail.getDouble("completed_ratio"))) + "%");
                this.cancellationRatioView.setText(String.valueOf(CurrencyUtils.formatAmount(provider_trip_detail.getDouble("cancellation_ratio"))) + "%");
                // total_online_time is treated as minutes: 135 gives 2 and 15, shown as 2h 15m.
                int totalOnlineHours = provider_trip_detail.getInt("total_online_time") / 60;
                int totalOnlineMinute = provider_trip_detail.getInt("total_online_time") % 60;
                this.onlineTimeView.setText(totalOnlineHours + "h " + totalOnlineMinute + "m");

                int i = branchSeed + 97;
                branchState = i % 128;
            }
        } catch (JSONException e) {
            // A malformed response leaves the views as they are.
        }

        // Reached after success, failure and a JSONException alike, so the spinner from
        // requestSummary is closed in each of those cases.
        CurrencyUtils.hideProgress();
    }


    /**
     * Holds the lock because index and length are shared statics. Two decodes at once would
     * overwrite each other's counters.
     */
    private static String decodeString(int[] intData, byte[] byteData, int shift, char[] charData) {
        synchronized (CipherState.lock) {
            char[] table = KEY_TABLE;
            int offset = keyOffset;
            if (useFirstKey) {
                // Output position i takes input element length-1-i, so input is read back to
                // front. Each element plus shift indexes the table, and keyOffset is subtracted
                // from the character found.
                char[] decoded = new char[CipherState.length = byteData.length];
                CipherState.index = 0;
                while (CipherState.index < CipherState.length) {
                    decoded[CipherState.index] = (char) (table[byteData[CipherState.length - 1 - CipherState.index] + shift] - offset);
                    CipherState.index++;
                }
                return new String(decoded);
            } else if (useSecondKey) {
                // The char and int paths subtract shift instead of adding it.
                char[] decoded = new char[CipherState.length = charData.length];
                CipherState.index = 0;
                while (CipherState.index < CipherState.length) {
                    decoded[CipherState.index] = (char) (table[charData[CipherState.length - 1 - CipherState.index] - shift] - offset);
                    CipherState.index++;
                }
                return new String(decoded);
            } else {
                char[] decoded = new char[CipherState.length = intData.length];
                CipherState.index = 0;
                while (CipherState.index < CipherState.length) {
                    decoded[CipherState.index] = (char) (table[intData[CipherState.length - 1 - CipherState.index] - shift] - offset);
                    CipherState.index++;
                }
                return new String(decoded);
            }
        }
    }

    /**
     * Returns false on every normal exit.
     */
    @Override
    protected final boolean isScreenReady() {
        int i = branchSeed + 113;
        branchState = i % 128;
        i = branchSeed + 15;
        branchState = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        return false;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Working state of decodeString, guarded by its lock.
    static final class CipherState {
        /**
         * Single monitor shared by every decodeString call.
         */
        static final Object lock = new Object();
        static int index;
        static int length;
    }
}
