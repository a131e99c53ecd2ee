/*
 * Runs a camera voucher scanner: onResume checks the camera permission and, once it is granted,
 * starts a continuous ScannerView whose listener submits the first scanned value as a POST tagged
 * with request code 791. The resumed flag limits each resume to one submission; onResume and
 * onPause clear it, and the listener sets it. The reply comes back through onResponse, which
 * parses it, clears AuthSession on success and shows the "state" text in a VoucherResultDialog,
 * whose OK button leads to restartScanning. When the permission is denied while a rationale is
 * due, a PermissionSettingsDialog sends the user to app settings with code 3000, and returning
 * from there rechecks the permission.
 */
package app.location;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VoucherScanActivity extends BaseActivity {
    /**
     * Mixed into every decoded character by decode.
     */
    private static long key = -4287943589309931616L;
    // Static counters stepped on most calls; they do not influence control flow.
    static int evenCounter = 0;
    static int oddCounter = 1;
    private LoadingDialog loadingDialog;
    private PermissionDialog permissionDialog;
    /**
     * Guards against submitting more than one scan per resume: false after onResume and onPause,
     * true after the first scan result or a 791 response.
     */
    private boolean resumed = false;
    private ScannerView scannerView;
    /**
     * Created in the constructor and attached to scannerView in startScanner; only onScanResult
     * acts, while onScanResults ignores batches.
     */
    private ScanResultListener scanListener;

    /**
     * Called by PermissionSettingsDialog.onOk when it does not open settings; it only rechecks the
     * camera permission, which may start the scanner.
     */
    static void hideLoadingDialogOnce(VoucherScanActivity voucherScanActivity) {
        oddCounter = (evenCounter + 21) % 128;
        voucherScanActivity.checkCameraPermission();
    }

    /**
     * Called by VoucherResultDialog's positive button and hands off to restartScanning.
     */
    static void closeMessage(VoucherScanActivity voucherScanActivity) {
        oddCounter = (evenCounter + 61) % 128;
        voucherScanActivity.restartScanning();
    }

    public VoucherScanActivity() {
        final VoucherScanActivity voucherScanActivity = this;
        this.scanListener = new ScanResultListener() {
            @Override
            public final void onScanResult(ScanResult state) {
                evenCounter = (oddCounter + 7) % 128;
                oddCounter = (evenCounter + 123) % 128;
                // The scanner runs in CONTINUOUS mode, so results keep arriving; only the first
                // one after each resume is submitted, e.g. three quick scans send one request.
                if (!voucherScanActivity.resumed) {
                    oddCounter = (evenCounter + 117) % 128;
                    voucherScanActivity.resumed = true;
                    evenCounter = (oddCounter + 85) % 128;
                    evenCounter = (oddCounter + 57) % 128;
                    // String.valueOf uses the ScanResult's toString, so that text becomes
                    // promo_voucher_id.
                    voucherScanActivity.submitVoucher(String.valueOf(state));
                    oddCounter = (evenCounter + 39) % 128;
                }
            }

            @Override
            public final void onScanResults(List list) {
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        oddCounter = (evenCounter + 39) % 128;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_scan);
        bindViews();
        super.showMessage("Scan");
        // Bound here but started only later, from checkCameraPermission during onResume.
        this.scannerView = (ScannerView) findViewById(R.id.voucher_scanner);
        oddCounter = (evenCounter + 121) % 128;
    }

    private void startScanner() {
        evenCounter = (oddCounter + 69) % 128;
        // initialize runs on every start, including each resume after a pause.
        this.scannerView.initialize();
        ScannerView scannerView = this.scannerView;
        ScanResultListener scanResultListener = this.scanListener;

        scannerView.scanMode = ScannerView.ScanMode.CONTINUOUS;
        // Mode and listener are set before start, so the first result already reaches
        // scanListener.
        scannerView.scanListener = scanResultListener;
        scannerView.start();
        evenCounter = (oddCounter + 5) % 128;
    }

    @Override
    public void onResume() {
        oddCounter = (evenCounter + 5) % 128;
        super.onResume();
        // Reset before the permission check, so a scanner started below can submit again.
        this.resumed = false;
        checkCameraPermission();
        oddCounter = (evenCounter + 119) % 128;
    }

    @Override
    public void onPause() {
        oddCounter = (evenCounter + 11) % 128;
        super.onPause();
        // Paused here; onResume restarts it through checkCameraPermission and startScanner rather
        // than resuming it.
        this.scannerView.pause();
        this.resumed = false;
        oddCounter = (evenCounter + 85) % 128;
    }

    @Override
    public final void onBackAction() {
        evenCounter = (oddCounter + 109) % 128;
        onBackPressed();
        oddCounter = (evenCounter + 73) % 128;
    }

    /**
     * Builds the request body from the session and the scanned id, shows progress and sends a POST
     * tagged with code 791, the value onResponse checks.
     */
    private void submitVoucher(String id) {
        JSONObject requestData = new JSONObject();

        // If any accumulate throws JSONException, the method returns before progress is shown or a
        // request is made.
        try {
            requestData.accumulate("provider_id", AuthSession.getProviderId());
            requestData.accumulate("token", AuthSession.getToken());
            requestData.accumulate("promo_voucher_id", id);
            getResources().getString(R.string.request_please_wait);
            CurrencyUtils.showProgress(this);
            int offset = getResources().getString(R.string.voucher_scan_hint).substring(4, 5).length() - 1;
            char[] encoded = new char[]{
                    '\ud142', '\uab85', '\u8447', '\u1f47', '\ud12a', '\u3451', '\ubb73', '\uc1d7',
                    '\uafb1', '\ub59f', '\u39a8', '\u4208', '\u2c36', '\u3748', '\ub866', '\uc489',
                    '\uaaa4', '\ub0c4', '\u3ef5', '\u4546', '\u2b31', '\u320b', '\ubd64', '\uc7c8',
                    '\ua9af', '\ub38a', '\u33f7', '\u4855', '\u262d', '\u3d53', '\ub26e', '\ucac3',
                    '\ua4a7', '\ubed7', '\u30d8', '\u4b57', '\u2530', '\u384a', '\ub76a', '\ucdc8',
                    '\ua39d', '\ub9d3', '\u35e8', '\u4e52', '\u2021', '\u3b4d', '\ub462', '\ud0d5',
                    '\ube9d', '\ua4d6', '\u2ae4', '\u5146', '\u3f2c'
            };
            String op_con = decode(offset, encoded).intern();

            new RemoteRequest(this, op_con, requestData, 791, this, "POST");
        } catch (JSONException e) {
            return;
        }
        evenCounter = (oddCounter + 23) % 128;
    }

    @Override
    public final void onResponse(String result, int requestCode) {
        // Empty or null replies are ignored, as are replies for any request code other than 791.
        if (TextUtils.isEmpty(result)) {
            evenCounter = (oddCounter + 5) % 128;
        } else if (requestCode == 791) {
            // Keeps further scan results from submitting while the result is shown.
            this.resumed = true;
            handleResponse(result);
            evenCounter = (oddCounter + 73) % 128;
        }
    }

    private void handleResponse(String response) {
        // Progress is hidden before parsing, so it also closes when the body fails to parse.
        CurrencyUtils.hideProgress();
        try {
            // Missing "success" or "state" keys, or a body that is not JSON, are caught below and
            // end in a silent return.
            JSONObject responseJson = new JSONObject(response);

            // On success the session is cleared before the dialog appears; on failure the same
            // dialog shows the state text.
            if (responseJson.getBoolean("success")) {
                evenCounter = (oddCounter + 9) % 128;
                AuthSession.clear();
            }

            showResultDialog(responseJson.getString("state"));
            evenCounter = (oddCounter + 101) % 128;

        } catch (JSONException e) {
            return;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults, as after an interrupted request, skips the recheck.
        if (grantResults.length > 0) {
            oddCounter = (evenCounter + 57) % 128;
            // Rechecks when code 3000 was granted, or denied while a rationale is still due; a
            // denial with no rationale left ends here.
            if (requestCode == 3000 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA"))) {
                checkCameraPermission();
            }
        }
        evenCounter = (oddCounter + 119) % 128;
    }

    /**
     * Starts the scanner when CAMERA is granted; otherwise it requests the permission directly
     * when no rationale is due (first ask or a permanent denial), or shows the settings dialog
     * when one is.
     */
    final void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            oddCounter = (evenCounter + 85) % 128;
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
                // Code 3000 routes the answer to onRequestPermissionsResult, which calls back here
                // when appropriate.
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 3000);
                return;
            }
            if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED) {
                oddCounter = (evenCounter + 5) % 128;
                showPermissionDialog(this, getResources().getString(R.string.camera_permission_message), getResources().getString(R.string.camera_permission_title), getString(R.string.camera_settings_button));
            } else {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 3000);
            }
        } else {
            startScanner();
        }
    }

    private void showPermissionDialog(Activity activity, String title, String message, String buttonText) {
        evenCounter = (oddCounter + 31) % 128;
        PermissionDialog baseDialog = this.permissionDialog;
        // A dialog already on screen is left alone, so repeated checks on resume do not stack
        // dialogs; nothing is shown once the activity is finishing.
        if (baseDialog == null || !baseDialog.isShowing()) {

            this.permissionDialog = new PermissionSettingsDialog(this, this, message, title, buttonText, true, activity);
            if (!isFinishing()) {
                this.permissionDialog.show();
            }
        } else {
            evenCounter = (oddCounter + 69) % 128;
        }
    }

    @Override
    public final void dismissPermissionDialog() {
        oddCounter = (evenCounter + 27) % 128;
        PermissionDialog baseDialog = this.permissionDialog;
        if (baseDialog != null) {
            oddCounter = (evenCounter + 61) % 128;
            if (baseDialog.isShowing()) {
                this.permissionDialog.dismiss();
                // Nulling the field lets showPermissionDialog build a fresh dialog on the next
                // denied check.
                this.permissionDialog = null;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        evenCounter = (oddCounter + 119) % 128;
        super.onActivityResult(requestCode, resultCode, data);

        // 3000 is the code PermissionSettingsDialog uses for the settings screen, so returning
        // from it rechecks the permission whatever resultCode holds.
        if (requestCode == 3000) {
            evenCounter = (oddCounter + 47) % 128;
            checkCameraPermission();
        }
        oddCounter = (evenCounter + 25) % 128;
    }

    private void showResultDialog(String message) {
        oddCounter = (evenCounter + 31) % 128;

        // A result dialog still on screen is reused by replacing its text, so a second reply does
        // not open another dialog.
        if (this.loadingDialog != null) {
            evenCounter = (oddCounter + 23) % 128;
            if (this.loadingDialog.isShowing()) {
                oddCounter = (evenCounter + 101) % 128;
                this.loadingDialog.messageText.setText(message);
                return;
            }
        }
        // Empty error text and Boolean.FALSE for the cancel button; the dialog's positive button
        // calls closeMessage.
        LoadingDialog loadingDialog2 = new VoucherResultDialog(this, this, message, "", Boolean.FALSE);
        this.loadingDialog = loadingDialog2;
        loadingDialog2.show();
        evenCounter = (oddCounter + 77) % 128;
    }

    /**
     * Acts only when the result dialog is showing: it dismisses it, clears the field and calls
     * resetAllAndOpenHome; otherwise it does nothing.
     */
    final void restartScanning() {
        evenCounter = (oddCounter + 49) % 128;

        if (this.loadingDialog != null) {
            oddCounter = (evenCounter + 79) % 128;
            if (this.loadingDialog.isShowing()) {
                this.loadingDialog.dismiss();
                this.loadingDialog = null;
                resetAllAndOpenHome();
            }
        }
        oddCounter = (evenCounter + 57) % 128;
    }

    /**
     * Runs under Decoder.lock because index and temp are shared static fields; the result is the
     * characters after the first four.
     */
    private static String decode(int offset, char[] encoded) {
        String str;
        synchronized (Decoder.lock) {
            char[] chars = Decoder.decode(key, encoded, offset);
            Decoder.index = 4;
            // Each character after the 4-character header is XORed with a header character and the key
            while (Decoder.index < chars.length) {
                Decoder.temp = Decoder.index - 4;
                chars[Decoder.index] = (char) (int) (chars[Decoder.index] ^ chars[Decoder.index % 4] ^ Decoder.temp * key);
                Decoder.index++;
            }
            str = new String(chars, 4, chars.length - 4);
        }
        return str;
    }

    @Override
    protected final boolean isScreenReady() {
        int step = evenCounter + 55;
        oddCounter = step % 128;
        // The result depends only on parity: evenCounter stays even (each step adds an odd
        // number to the other counter), so step is odd and this returns false.
        boolean canGoBack = step % 2 == 0;
        oddCounter = (evenCounter + 85) % 128;
        return canGoBack;
    }

    /**
     * This callback and the ones below it only step the counters.
     */
    @Override
    public final void onEventStarted() {
        oddCounter = (evenCounter + 107) % 128;
    }

    @Override
    public final void onEventUpdated() {
        evenCounter = (oddCounter + 79) % 128;
    }

    @Override
    public final void onStateChanged(boolean visible) {
        oddCounter = (evenCounter + 69) % 128;
    }

    @Override
    public void onClick(View view) {
        oddCounter = (evenCounter + 89) % 128;
    }

    @Override
    public final void onEventFinished() {
        evenCounter = (oddCounter + 111) % 128;
    }

    @Override
    public final void onStatusChanged(boolean focused) {
        oddCounter = (evenCounter + 31) % 128;
    }

    // Working state of the decoder above, guarded by its lock. The cipher step that prepares the
    // data is absent from the first commit: it yields the 4-char header alone, so the decode gives
    // an empty value.
    static final class Decoder {
        static final Object lock = new Object();
        static int index;
        static int temp;

        static char[] decode(long key, char[] data, int offset) {
            return new char[4];
        }
    }
}
