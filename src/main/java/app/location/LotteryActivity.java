/*
 * Runs a prize wheel screen: on creation it posts credentials to fetch wheel options, and
 * onResponse routes each reply by its request identifier to the options parser or the spin
 * handler. Parsed options become ItemSnapshot segments, a ten-second countdown dialog then reveals
 * the wheel and spin button, and a click rotates the wheel toward a random segment. When the
 * rotation finishes, a second request with credentials and the last known coordinates returns the
 * prize, shown in an info dialog whose button opens LocationActivity or shares text. An
 * accelerometer listener, registered in onCreate and removed in onDestroy, keeps a smoothed change
 * in acceleration magnitude.
 */
package app.location;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;

import com.renlaro.driver.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LotteryActivity extends BaseActivity {

    private SensorManager sensorManager;
    /**
     * Magnitude of the latest accelerometer vector and of the one before it, both seeded with
     * standard gravity in onCreate.
     */
    private float currentAcceleration;
    private float previousAcceleration;
    /**
     * Running value that each sensor event updates to half of itself plus the newest change in
     * magnitude; onCreate starts it at 10.
     */
    private float filteredDelta;

    private LuckyWheelView luckyWheelView;
    private ActionButton spinButton;
    /**
     * Wheel segments from the last successful options response; pickRandomIndex draws from this
     * list's size, so it has to match what was passed to setData.
     */
    private List<ItemSnapshot> items = new ArrayList<>();

    private InfoDialog infoDialog;
    private TimerDialog countdownDialog;

    /**
     * Read once in onCreate from LocationService; when it is null the spin request sends zero for
     * both coordinates.
     */
    private Location lastLocation = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lottery);
        bindViews();

        String header;
        header = getResources().getString(R.string.lottery);

        showMessage(header);

        findViewById(R.id.close_btn);
        findViewById(R.id.result);

        luckyWheelView = findViewById(R.id.LuckyWheel);

        findViewById(R.id.lucky_intro_button);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

        // Registered here and unregistered in onDestroy; requireNonNull makes a missing sensor
        // service fail at once instead of later.
        Objects.requireNonNull(sensorManager).registerListener(sensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);

        filteredDelta = 10.0f;
        // Seeding both magnitudes with gravity keeps the first computed delta near zero for a
        // device at rest.
        currentAcceleration = SensorManager.GRAVITY_EARTH;
        previousAcceleration = SensorManager.GRAVITY_EARTH;

        spinButton = findViewById(R.id.spin_button);

        lastLocation = LocationService.currentLocation;

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // Options are requested before the click listener is set; the countdown that starts after
        // they arrive is what makes the wheel and spin button visible.
        requestLottery();
        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The target segment is chosen on the client; the actual prize comes from the spin
                // request sent when the rotation finishes.
                int index = pickRandomIndex();
                luckyWheelView.wheel.rotateTo(index, new Random().nextInt() * 3 % 2);

            }
        });

        // Finishing the spin animation is what triggers the server spin request, so each completed
        // rotation issues one POST.
        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.OnSpinFinishedListener() {
            @Override
            public void onSpinFinished() {
                requestSpin();
            }
        });

    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(sensorListener);
        super.onDestroy();
    }

    @Override
    public final void onBackAction() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.parallax_first_anim_enter, R.anim.parallax_first_anim_exit);
    }

    @Override
    public final void onResponse(String result, int identifier) {

        // Empty or null responses are dropped without any handling or feedback.
        if (TextUtils.isEmpty(result)) {
            return;
        }

        // The identifier given to RemoteRequest selects the handler: 344 for a spin, 789 for the
        // options list; any other identifier is ignored.
        switch (identifier) {
            case 344:
                handleSpinResult(result);
                break;
            case 789:
                parseOptions(result);
                break;
        }
    }


    private void requestSpin() {

        JSONObject jsonParams = new JSONObject();

        try {
            // A fresh JSONObject is used, so accumulate leaves a single value under each key, like
            // put.
            jsonParams.accumulate("provider_id", AppPreferences.getProviderId());
            jsonParams.accumulate("token", AppPreferences.getToken());
            if (lastLocation == null) {
                jsonParams.accumulate("latitude", 0);
                jsonParams.accumulate("longitude", 0);
            } else {
                jsonParams.accumulate("latitude", lastLocation.getLatitude());
                jsonParams.accumulate("longitude", lastLocation.getLongitude());
            }
            // The endpoint comes from unscramble, capped at targetSdkVersion plus 8 chars, and the
            // reply returns through onResponse with identifier 344.
            new RemoteRequest(this, unscramble(getApplicationInfo().targetSdkVersion+8, new char[]{}).intern(),
                    jsonParams, 344, this, "POST");

        } catch (JSONException e) {
            // do nothing
        }
    }

    private void handleSpinResult(String result) {

        // The lottery is marked unavailable before parsing, so even an unparseable reply leaves it
        // used.
        AppPreferences.setLotteryAvailable(false);

        try {
            JSONObject mainObject = new JSONObject(result);
            String errorCode = mainObject.optString("error_code");
            // Once the reply parses, spinning is disabled whether the server reports success or
            // not.
            spinButton.setVisibility(View.INVISIBLE);
            luckyWheelView.setTouchEnabled(false);

            // On failure, lottery_value and message must both be present, or the JSONException
            // skips the dialog; the message becomes the share text, with miles "0" and blank type
            // and picture.
            if(!mainObject.getBoolean("success")) {
                String lotteryValue = mainObject.getString("lottery_value");
                String errorMessage = mainObject.getString("message");

                showInfoDialog(lotteryValue, errorMessage, false,
                        "0", "" , "");
                return;
            }

            String lotteryValue = mainObject.getString("lottery_value");
            String type = mainObject.getString("type");
            String lotteryPicture = mainObject.getString("picture");
            int tripsToUnlockMiles = mainObject.getInt("trips_to_unlock_miles");

            // error_code is read with optString, so its absence does not break the success path;
            // the miles count is passed on as a string.
            showInfoDialog(lotteryValue, errorCode, true, tripsToUnlockMiles + "", type, lotteryPicture);
        } catch (JSONException e) {
            // do nothing
        }
    }

    private void showInfoDialog(String value, String tapTitle, boolean success, String UnlockMiles , String lotteryType , String lotteryPicture) {
        // A new dialog is built only when none is showing; if one is visible, only its message is
        // replaced and the other arguments are ignored.
        if (infoDialog == null || !infoDialog.isShowing()) {
            infoDialog = new InfoDialog(this,
                    value, success ,UnlockMiles , lotteryType , lotteryPicture) {
                @Override
                public void onActionClick() {
                    dismissInfoDialog();
                    // A successful Food prize only closes the dialog, any other successful prize
                    // opens LocationActivity, and a failure opens the share chooser with tapTitle.
                    if (success) {
                        if(!lotteryType.equals("Food")){
                            openMainScreen();
                            overridePendingTransition(
                            R.anim.parallax_first_anim_enter, R.anim.parallax_first_anim_exit);
                        }
                    }
                    else {
                        shareText(tapTitle);
                    }
                }
            };

            // Prevent dialog from showing on dead activity
            if (!isFinishing()) {
                infoDialog.show();
            }
        } else {
            infoDialog.setMessage(value);
        }
    }

    private void dismissInfoDialog() {

        // Clearing the reference lets the next showInfoDialog build a fresh dialog.
        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.dismiss();
            infoDialog = null;
        }
    }

    protected final void shareText(String subject) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The app name goes in the subject extra, and the passed subject string, wrapped in line
        // breaks, becomes the shared body.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "\n" + subject + " \n\n");
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));
    }

    public final void openMainScreen() {
        Intent intent = new Intent(this, LocationActivity.class);
        // CLEAR_TOP with NEW_TASK brings an existing LocationActivity forward and finishes the
        // activities above it, instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.parallax_second_anim_enter,
                R.anim.parallax_second_anim_exit);
    }

    @Override
    public final void onEventStarted() {
        // Each event callback leaves this screen through a reset helper from the base class.
        resetStatusAndOpenHome();
    }

    @Override
    public final void onEventUpdated() {
        resetModeAndOpenHome();
    }

    @Override
    public final void onEventFinished() {
        resetAllAndOpenHome();
    }

    @Override
    public final void onStateChanged(boolean granted) {
        // True dismisses the location dialog and false shows it; onStatusChanged below does the
        // same with the settings dialog.
        if (granted) {
            dismissLocationDialog();
        } else {
            showLocationDialog();
        }
    }

    @Override
    public final void onStatusChanged(boolean connected) {
        if (connected) {
            dismissSettingsDialog();
        } else {
            showSettingsDialog();
        }
    }

    @Override
    protected final boolean isScreenReady() {
        // Always reports ready, with no condition checked.
        return true;
    }

    @Override
    public void onClick(View v) {

    }


    private final SensorEventListener sensorListener = new SensorEventListener() {
        public final void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            previousAcceleration = currentAcceleration;
            // Magnitude of the acceleration vector, which stays near standard gravity while the
            // device is still.
            currentAcceleration = (float) Math.sqrt((double) (x * x + y * y + z * z));
            float delta = currentAcceleration - previousAcceleration;
            // Halving the old value before adding the newest delta lets older changes fade out:
            // from 10 with a delta of 2, the value becomes 10 × 0.5 + 2 = 7.
            filteredDelta = filteredDelta * 0.5f + delta;

        }

        public final void onAccuracyChanged(Sensor sensor, int accuracy) {
            // Ignore
        }
    };

    private void requestLottery() {
        JSONObject jsonParams = new JSONObject();

        try {
            jsonParams.accumulate("provider_id", AppPreferences.getProviderId());
            jsonParams.accumulate("token", AppPreferences.getToken());
            getResources().getString(R.string.yes);
            // The progress indicator is hidden in parseOptions only after a non-empty reply parses
            // as a JSON object.
            CurrencyUtils.showProgress(this);
            // Identifier 789 routes the reply to parseOptions; the endpoint comes from unscramble,
            // capped at targetSdkVersion plus 15 chars.
            new RemoteRequest(this, unscramble(getApplicationInfo().targetSdkVersion +15, new char[]{}).intern(),
                    jsonParams, 789, this, "POST");

        } catch (JSONException e) {
            // do nothing
        }
    }

    private void parseOptions(String result) {

        try {
            JSONObject mainObject = new JSONObject(result);

            CurrencyUtils.hideProgress();
            if(!mainObject.getBoolean("success")) {
                return;
            }

            // The list is replaced only after a success flag, so an unsuccessful reply keeps the
            // previous items.
            items = new ArrayList<>();

            JSONArray optionsJson = mainObject.getJSONArray("options");
            for(int itemIndex = 0; itemIndex < optionsJson.length(); itemIndex++) {
                JSONObject item = optionsJson.getJSONObject(itemIndex);
                ItemSnapshot luckyItem = new ItemSnapshot();


                // Colors alternate by position in the JSON array, not in the filtered list, so a
                // skipped entry can leave neighbors the same color: entries 0 and 2 are both white
                // when entry 1 is dropped.
                if(itemIndex % 2 == 0) {
                    luckyItem.color = 0xFFFFFFFF;
                } else {
                    luckyItem.color = 0xFF849223;
                }

                // Non-Food entries with a positive value get the miles icon, Food entries get no
                // icon, and non-Food entries with zero or negative value are left off the wheel; a
                // missing value or value_type key aborts the whole parse.
                if(item.getInt("value") > 0 && !item.getString("value_type").equals("Food")) {
                    luckyItem.label = "";
                    luckyItem.iconRes = R.drawable.renlaro_miles;
                    items.add(luckyItem);
                } else if(item.getString("value_type").equals("Food")){
                    luckyItem.subtitle = "";
                    luckyItem.label = "";
                    luckyItem.iconRes = -1;

                    if(item.has("") && !item.getString("").equals(null)){
                        luckyItem.label = unscramble(getApplicationInfo().targetSdkVersion-4, new char[]{}).intern() + item.getString("");
                    }

                    items.add(luckyItem);
                }
            }

            // The countdown is shown before the data is set, and its ticks later reveal the wheel
            // and spin button.
            showCountdownDialog();

            luckyWheelView.setData(items);

            luckyWheelView.setRound(15);

        } catch (JSONException e) {
            // do nothing
        }
    }

    private void showCountdownDialog() {
        if (countdownDialog == null || !countdownDialog.isShowing()) {
            // Ten seconds with a tick every two seconds; dividing by 2000 gives the whole
            // two-second steps left, so 5999 ms shows 2, and a tick with under 2000 ms left shows
            // 0 and reveals the wheel.
            CountDownTimer timer = new CountDownTimer(10000, 2000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long lessTwoSec = (millisUntilFinished / 2000);
                    // countdownDialog is assigned below before timer.start, so the field is
                    // already set when the first tick arrives.
                    countdownDialog.countdownText.setText(lessTwoSec + "");

                    if (lessTwoSec == 0) {
                        luckyWheelView.setVisibility(View.VISIBLE);
                        spinButton.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFinish() {
                    dismissCountdown();
                }
            };

            countdownDialog = new CountdownDialog(this);

            // Prevent dialog from showing on dead activity
            if (!isFinishing()) {
                countdownDialog.show();
                // The timer starts only together with the dialog, so a finishing activity gets
                // neither.
                timer.start();
            }
        }
    }

    public final void dismissCountdown() {
        // Nulling the field lets a later showCountdownDialog create a new dialog and timer.
        if (countdownDialog != null && countdownDialog.isShowing()) {
            countdownDialog.dismiss();
            countdownDialog = null;
        }
    }

    private int pickRandomIndex() {
        Random random = new Random();
        // With zero or one item the index is 0; otherwise each index from 0 to size − 1 is equally
        // likely.
        return items.size() <= 1 ? 0 : random.nextInt(items.size());
    }

    /**
     * Four fixed 16-bit keys read by the rounds in unscramble.
     */
    private static char cipherKeyA = 0x530D;
    private static char cipherKeyB = 0x32C3;
    private static char cipherKeyC = 0x058E;
    private static char cipherKeyD = 0x5C3D;

    // Decodes an obfuscated string: 16 rounds per char pair, keyed by the four chars above
    private static  String unscramble(int cc, char[] seed) {
        // The result is cut to the smaller of cc and the seed length, so cc only limits the length
        // and never pads it.
        String decoded;
        // The shared DecodeState.index serves as the loop position, so the lock stops concurrent
        // calls from advancing each other's position.
        synchronized (DecodeState.lock) {
            char[] partials = new char[seed.length];
            DecodeState.index=0;
            char[] cc2 = new char[2];
            // seed must hold an even number of chars, since each pass reads the chars at index and
            // index + 1.
            while(DecodeState.index< seed.length) {
                cc2[0]= seed[DecodeState.index];
                cc2[1]= seed[DecodeState.index +1];

                int sum = 0xE370;

                // Each of the 16 rounds updates the second char from the first, then the first
                // from the updated second, and then lowers the running sum by 0x9e37; char
                // arithmetic wraps at 16 bits.
                for( int cnt=0; cnt<16; cnt++ ) {
                    cc2[1] -= ((cc2[0]+sum) ^ ((cc2[0]<<4) + cipherKeyB) ^ ((cc2[0]>>>5) + cipherKeyA));
                    cc2[0] -= ((cc2[1]+sum) ^ ((cc2[1]<<4) + cipherKeyD) ^ ((cc2[1]>>>5) + cipherKeyC));
                    sum -= 0x9e37;
                }

                // Each transformed pair is written back to the positions it was read from.
                partials[DecodeState.index]= cc2[0];
                partials[DecodeState.index +1]= cc2[1];
                DecodeState.index +=2;
            }
            // The first commit lacks this string's data: it decodes to what the data gives (empty).
            decoded = new String(partials, 0, Math.min(cc, partials.length));
        }
        return decoded;
    }
}
