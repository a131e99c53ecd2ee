package app.location;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The trip flow on the main screen (LocationActivity): a trip offer's countdown with accept and decline, then the
 * trip's steps on one button (arrived, start, end), the navigation app, the rider's contact and the waiting timer at
 * the pickup. Each step goes to the server with code 12 (status 2 accepted, 0 declined, 4 arrived, 6 started); the
 * end asks the fare and posts the buffered path (code 10), then the end (code 18).
 */
public class TripFragment extends BaseFragment implements ResponseListener {
    LocationActivity hostActivity;
    TextView countdownText;
    ProgressBar countdownProgress;
    TextView statusText;
    Button confirmButton;
    TextView navigationAppText;
    ImageView navigationAppIcon;
    Sheet navigationSheet;
    TextView minutesText;
    TextView secondsText;
    private TextView minutesLabel;
    private TextView secondsLabel;
    private View countdownLayout;
    private View contactButton;
    private CountdownTimer countdownTimer;
    /** The offer was answered, so the countdown only counts down. */
    private boolean answered;
    private Timer waitingTimer;
    private double amount;
    private Dialog offerDialog;
    private Dialog declineDialog;
    private Dialog syncDialog;
    private Dialog contactDialog;
    private Dialog navigationChooser;
    private Dialog arrivedDialog;
    private Dialog priceDialog;
    private Dialog saveDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_trip, container, false);
        hostActivity = (LocationActivity) getActivity();
        // The retry handler is set on the activity each time the view is built, so it always
        // points at the current fragment. onResponse hands it every empty reply.
        hostActivity.offlineHandler = new ConnectionRetry(new RetryCallback(this));
        countdownLayout = root.findViewById(R.id.trip_countdown_layout);
        countdownText = (TextView) root.findViewById(R.id.trip_countdown_text);
        countdownProgress = (ProgressBar) root.findViewById(R.id.trip_countdown_progress);
        statusText = (TextView) root.findViewById(R.id.trip_status_text);
        confirmButton = (Button) root.findViewById(R.id.trip_confirm_button);
        navigationAppText = (TextView) root.findViewById(R.id.trip_navigation_app_text);
        navigationAppIcon = (ImageView) root.findViewById(R.id.trip_navigation_app_icon);
        navigationSheet = new Sheet(root.findViewById(R.id.trip_navigation_sheet), root.findViewById(R.id.trip_navigation_hint));
        minutesText = (TextView) root.findViewById(R.id.trip_minutes_text);
        secondsText = (TextView) root.findViewById(R.id.trip_seconds_text);
        minutesLabel = (TextView) root.findViewById(R.id.trip_minutes_label);
        secondsLabel = (TextView) root.findViewById(R.id.trip_seconds_label);
        confirmButton.setOnClickListener(v -> onStepButton());
        navigationAppText.setOnClickListener(v -> {
            navigationChooser = new RadioChoiceDialog(this, hostActivity);
            navigationChooser.show();
        });
        contactButton = root.findViewById(R.id.trip_contact_button);
        contactButton.setOnClickListener(v -> {
            contactDialog = new TripContactDialog(this, hostActivity);
            contactDialog.show();
        });
        // A trip kept in preferences resumes at its saved step, with the sheet collapsed and the
        // contact read back from preferences. Without a stored trip the screen is a new offer.
        if (AppPreferences.getIsHaveTrip()) {
            hostActivity.trip.contactPrefix = AppPreferences.getTripContactPrefix();
            hostActivity.trip.contactNumber = AppPreferences.getTripContactNumber();
            navigationSheet.updateState(4);
            showStep(AppPreferences.getTripStatus());
        } else {
            startCountdown();
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        // countdownTimer stays null when the view resumed a stored trip, because startCountdown
        // never ran.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // The waiting timer is stopped so its ticks do not reach a view that is gone.
        stopWaitingTimer();
        super.onDestroyView();
    }

    /** The offer: the countdown runs for the time the driver has to accept, with the beep and the offer dialog. */
    private void startCountdown() {
        // A stored time of 0 or less falls back to 30 s. A stored 45 gives a bar of 45 and a timer
        // of 45000 ms.
        int seconds = AppPreferences.getWaitingTimeToAcceptRequest() > 0 ? AppPreferences.getWaitingTimeToAcceptRequest() : 30;
        countdownLayout.setVisibility(View.VISIBLE);
        countdownProgress.setMax(seconds);
        countdownProgress.setProgress(seconds);
        countdownText.setText(String.valueOf(seconds));
        offerDialog = new LocationRequestTask(this, hostActivity, getString(R.string.trip_offer_title), getString(R.string.trip_offer_message));
        offerDialog.show();
        hostActivity.playBeep();
        // The multiplication by 1000L is done in long.
        countdownTimer = new CountdownTimer(this, seconds * 1000L);
        countdownTimer.start();
    }

    /** A tick while the offer is unanswered: the offer dialog stays up unless the driver is asked about declining. */
    final void handleCountdownTick() {
        // This reopens an offer dialog that was closed, but not while the decline question is
        // showing. offerDialog exists only after startCountdown.
        if (!offerDialog.isShowing() && (declineDialog == null || !declineDialog.isShowing())) {
            offerDialog.show();
        }
    }

    /**
     * Call this only after startCountdown: for a resumed trip, countdownTimer and offerDialog are
     * null.
     */
    final void hideCountdown() {
        countdownTimer.cancel();
        countdownLayout.setVisibility(View.GONE);
        offerDialog.dismiss();
    }

    final void onSessionAccepted() {
        // answered is set before the step is sent, so from now on the countdown only counts down.
        answered = true;
        offerDialog.dismiss();
        hostActivity.stopBeep();
        sendStep(2);
    }

    /** Declining asks first. */
    final void onSessionDeclined() {
        // The offer closes while the question is up, and handleCountdownTick keeps it closed until
        // the question is dismissed.
        offerDialog.dismiss();
        declineDialog = new ProgressDialogAlt(this, hostActivity, getString(R.string.trip_decline_title),
                getString(R.string.trip_decline_message), getString(R.string.trip_decline), getString(R.string.trip_keep));
        declineDialog.show();
    }

    final void closeSyncDialog() {
        syncDialog.dismiss();
    }

    final void closeContactDialog() {
        contactDialog.dismiss();
    }

    final void closeNavigationChooser() {
        navigationChooser.dismiss();
    }

    /** Keeps the waiting time at the pickup with the trip. */
    final void saveTripState() {
        // The seconds become a fraction of a minute: 3 min 30 s gives 3.5.
        AppPreferences.setTripTotalTime(hostActivity.trip.elapsedMinutes + hostActivity.trip.elapsedSeconds / 60.0);
    }

    /** After the network came back: asks the server for the trip's step again. */
    final void reloadTrip() {
        // The retry is counted, then the step held in trip.status is sent again.
        hostActivity.trip.attemptCount++;
        sendStep(hostActivity.trip.status);
    }

    /** After the network came back on the trip: the trip goes on. */
    final void continueTrip() {
        // This always resumes the on-trip step (6), whatever step was showing.
        showStep(6);
    }

    static void onSaveDialogClosed(TripFragment fragment) {
        fragment.saveDialog.dismiss();
    }

    /** The trip step's button: arrived (asks first), start, or end (asks the fare). */
    private void onStepButton() {
        // At 2, arrival is asked first (TripProgressDialog sends 4). At 4, the start is sent at
        // once. At 6, the fare is asked before the end. Any other status does nothing.
        int status = hostActivity.trip.status;
        if (status == 2) {
            arrivedDialog = new TripProgressDialog(this, hostActivity, getString(R.string.trip_arrived_title),
                    getString(R.string.trip_arrived_message), getString(R.string.trip_arrived), getString(R.string.trip_not_yet));
            arrivedDialog.show();
        } else if (status == 4) {
            sendStep(6);
        } else if (status == 6) {
            showPriceDialog();
        }
    }

    private void showPriceDialog() {
        priceDialog = new ValueInputDialog(this, hostActivity, getString(R.string.trip_fare_message), getString(R.string.trip_end),
                getString(R.string.trip_no_fare), getString(R.string.trip_fare_hint));
        priceDialog.show();
    }

    /** What the screen shows for the trip's step. */
    private void showStep(int status) {
        countdownLayout.setVisibility(View.GONE);
        confirmButton.setVisibility(View.VISIBLE);
        contactButton.setVisibility(View.VISIBLE);
        hostActivity.trip.status = status;
        // Storing the status lets onCreateView resume this step.
        AppPreferences.setTripStatus(status);
        if (status == 2) {
            statusText.setText(R.string.trip_going_to_pickup);
            confirmButton.setText(R.string.trip_arrived);
        } else if (status == 4) {
            statusText.setText(R.string.trip_waiting_rider);
            confirmButton.setText(R.string.trip_start);
            AppPreferences.setWaiting(true);
            // Any earlier timer is stopped first, so only one ticks. The new task starts from the
            // stored elapsed time and ticks after 1 s, then every second.
            stopWaitingTimer();
            waitingTimer = new Timer();
            waitingTimer.schedule(new PollingTimerTask(this, hostActivity.trip.elapsedMinutes, hostActivity.trip.elapsedSeconds), 1000, 1000);
        } else if (status == 6) {
            statusText.setText(R.string.trip_on_trip);
            confirmButton.setText(R.string.trip_end);
            // Waiting ends when the trip starts, and the pickup timer stops.
            AppPreferences.setWaiting(false);
            stopWaitingTimer();
            // The trip ends where the driver is: the screen follows the position.
            hostActivity.requestLocation(hostActivity);
        }
    }

    private void stopWaitingTimer() {
        // This does nothing without a timer. Nulling the field lets a later call skip it.
        if (waitingTimer != null) {
            waitingTimer.cancel();
            waitingTimer = null;
        }
    }

    /** Tells the server the trip's step (code 12); the offer has no trip id yet. */
    private void sendStep(int status) {
        JSONObject body = new JSONObject();
        try {
            body.put("provider_id", AppPreferences.getProviderId());
            body.put("token", AppPreferences.getToken());
            body.put("trip_id", AppPreferences.getIsHaveTrip() ? AppPreferences.getTripId() : "");
            body.put("status", status);
        } catch (JSONException e) {
            return;
        }
        // The reply arrives in onResponse with code 12.
        new RemoteRequest(hostActivity, "", body, 12, this, "POST");
    }

    @Override
    public void onResponse(String content, int code) {
        // An empty reply counts as a lost connection: the retry handler takes over and no step is
        // applied.
        if (TextUtils.isEmpty(content)) {
            hostActivity.offlineHandler.handle(hostActivity);
            return;
        }
        try {
            JSONObject reply = new JSONObject(content);
            // A reply without success true shows the server's message and leaves the screen
            // unchanged.
            if (!reply.optBoolean("success")) {
                CurrencyUtils.showMessage(reply.optString("message"), hostActivity);
                return;
            }
            if (code == 12) {
                onStep(reply);
            } else if (code == 18) {
                // Stored trip state and the status are cleared before the summary dialog shows the
                // amount and distance.
                AppPreferences.resetTripState();
                hostActivity.trip.status = 0;
                saveDialog = new SaveDialog(this, hostActivity, getString(R.string.trip_ended_message,
                        reply.optString("amount"), reply.optString("total_distance")), getString(R.string.trip_ended_title),
                        false, true, reply.optString("trip_id"));
                saveDialog.show();
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON shows the parser's message.
            CurrencyUtils.showMessage(e.getMessage(), hostActivity);
        }
    }

    /** The server's answer to a step: an accepted offer becomes the driver's trip; a declined one closes the flow. */
    private void onStep(JSONObject reply) throws JSONException {
        // A missing status throws here, and onResponse shows the error.
        int status = reply.getInt("status");
        // 0 means the decline is confirmed: the offer flag clears, and the screen refreshes
        // without showing a step.
        if (status == 0) {
            AppPreferences.setIsWaitedToAcceptRequest(false);
            // The offer is closed: the running service signals the next one.
            if (LocationService.getInstance() != null) {
                LocationService.getInstance().waitingTripBroadcast = false;
            }
            hostActivity.refreshTrip();
            return;
        }
        if (status == 2) {
            // trip_id is required (getString throws when it is missing); the other fields are
            // optional. The contact is stored so a rebuilt view restores it.
            AppPreferences.setTripId(reply.getString("trip_id"));
            AppPreferences.setIsHaveTrip(true);
            AppPreferences.setIsWaitedToAcceptRequest(false);
            hostActivity.trip.contactPrefix = reply.optString("contact_prefix");
            hostActivity.trip.contactNumber = reply.optString("contact_number");
            AppPreferences.setTripContact(hostActivity.trip.contactPrefix, hostActivity.trip.contactNumber);
            hostActivity.trip.originKey = reply.optString("origin_key", "null");
            hostActivity.trip.destinationKey = reply.optString("destination_key", "null");
            // The reload count starts over for each accepted trip.
            hostActivity.trip.attemptCount = 0;
            access$5700(this);
        }
        // Every status other than 0 is shown, including 4 and 6.
        showStep(status);
    }

    /** Ends the trip at the position: with a buffered path, the path goes first (LocationPostCallback). */
    static void access$3300(TripFragment fragment, double latitude, double longitude) {
        JSONObject body = new JSONObject();
        try {
            body.put("provider_id", AppPreferences.getProviderId());
            body.put("token", AppPreferences.getToken());
            body.put("trip_id", AppPreferences.getTripId());
            body.put("latitude", String.valueOf(latitude));
            body.put("longitude", String.valueOf(longitude));
            // amount is the fare that access$6200 last stored.
            body.put("amount", fragment.amount);
        } catch (JSONException e) {
            return;
        }
        // The end is marked as pending before the buffered path is loaded.
        AppPreferences.setPendingTrip(true);
        LocationRepository.getInstance(fragment.hostActivity).loadTime(new LocationPostCallback(fragment, latitude, longitude, body));
    }

    static void access$3400(TripFragment fragment, int status) {
        fragment.sendStep(status);
    }

    /** The offer's countdown is over: the beep stops. */
    static void access$3700(TripFragment fragment) {
        fragment.hostActivity.stopBeep();
    }

    static boolean access$3800(TripFragment fragment) {
        return fragment.answered;
    }

    /** The offer's countdown is over: the offer and its decline question close. */
    static void access$3900(TripFragment fragment) {
        // offerDialog exists whenever the countdown ran; declineDialog exists only after a decline
        // was tapped.
        fragment.offerDialog.dismiss();
        if (fragment.declineDialog != null) {
            fragment.declineDialog.dismiss();
        }
    }

    static Dialog access$4100(TripFragment fragment) {
        return fragment.priceDialog;
    }

    static int access$4200(TripFragment fragment) {
        return fragment.hostActivity.trip.status;
    }

    /** The last fix of the main screen. */
    static LatLng access$4500(TripFragment fragment) {
        // hostActivity.location is read without a null check, so call this only once a fix exists.
        return new LatLng(fragment.hostActivity.location.getLatitude(), fragment.hostActivity.location.getLongitude());
    }

    static TextView access$4700(TripFragment fragment) {
        return fragment.secondsLabel;
    }

    /** The trip is to be ended (again): the fare is asked. */
    static void access$4900(TripFragment fragment) {
        fragment.showPriceDialog();
    }

    static TextView access$5000(TripFragment fragment) {
        return fragment.minutesLabel;
    }

    /** The trip is gone: the flow closes. */
    static void access$5200(TripFragment fragment) {
        // With status 0, the step button does nothing until a new step is shown.
        fragment.hostActivity.trip.status = 0;
        fragment.hostActivity.refreshTrip();
    }

    /** The decline is confirmed. */
    static void access$5600(TripFragment fragment) {
        // answered is set before sending, as when an offer is accepted.
        fragment.answered = true;
        fragment.hostActivity.stopBeep();
        fragment.sendStep(0);
    }

    /** An accepted trip opens the navigation sheet. */
    static void access$5700(TripFragment fragment) {
        // A resumed trip uses 4 instead.
        fragment.navigationSheet.updateState(3);
    }

    static Dialog access$5800(TripFragment fragment) {
        return fragment.declineDialog;
    }

    static Dialog access$6000(TripFragment fragment) {
        return fragment.arrivedDialog;
    }

    /** Arrived at the pickup. */
    static void access$6100(TripFragment fragment) {
        fragment.sendStep(4);
    }

    static void access$6200(TripFragment fragment, double amount) {
        // The fare is kept for access$3300.
        fragment.amount = amount;
    }

    /** The ended trip's summary. */
    static void access$6400(TripFragment fragment) {
        fragment.hostActivity.openTrips();
    }

    /** The navigation sheet: 3 shows it whole, 4 collapses it to its header (the navigation app). */
    static final class Sheet {
        private final View sheet;
        private final View body;

        Sheet(View sheet, View body) {
            this.sheet = sheet;
            this.body = body;
        }

        void updateState(int state) {
            // The sheet is always shown; every state except 4 also shows the body.
            sheet.setVisibility(View.VISIBLE);
            body.setVisibility(state == 4 ? View.GONE : View.VISIBLE);
        }
    }
}
