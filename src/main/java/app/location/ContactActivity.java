/*
 * Contact screen: it shows the stored phone number and profile picture, fetches support contact
 * links, and lets the user pick an issue category and send an issue report. onCreate binds the
 * views and sends a POST tagged 97. onResponse routes that reply to handleContactsResponse, which
 * stores the WhatsApp, Facebook and Instagram links. Tapping submit runs isScreenReady and then
 * submitIssue, which posts under tag 84; handleProviderResponse shows the server message and
 * closes the screen when the reply reports success. Both requests show a progress indicator that
 * the handlers hide after parsing the reply.
 */
package app.location;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactActivity extends BaseActivity {

    // Key used by decode()
    private static long decodeKey = -7267620328038028734L;
    private AppButton submitButton;
    private LinearLayout callCenterLayout;
    /**
     * Empty until handleContactsResponse fills it; the WhatsApp click does nothing while it stays
     * empty.
     */
    private String whatsappNumber = "";
    /**
     * Empty until the contacts reply fills it; the Facebook click does nothing while it stays
     * empty.
     */
    private String facebookLink = "";
    ImageView hintView;
    private ImageView dialButton, whatsappButton, facebookButton, instagramButton, avatarView;
    /**
     * Set only when the reply carries a non-empty instagram_link, at the same moment the Instagram
     * button is made visible.
     */
    private String instagramLink = "";
    /**
     * Kept so showCategoryDialog can tell whether a picker is already on screen.
     */
    private RecyclerDialog pickerDialog;
    private AppTextView issueTitleField, headerText, accountView;
    private AppEditText issueTextField;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        bindViews();
        showMessage(getResources().getString(R.string.contactus));

        AppPreferences.init(this);
        headerText = findViewById(R.id.header_text);
        issueTitleField = findViewById(R.id.issue_title_field);
        headerText.setText(getString(R.string.select) + " " + getString(R.string.service_center));
        callCenterLayout = findViewById(R.id.call_center);
        avatarView = findViewById(R.id.img);
        dialButton = findViewById(R.id.call);
        whatsappButton = findViewById(R.id.whatsapp);
        facebookButton = findViewById(R.id.facebook);
        instagramButton = findViewById(R.id.instagram);
        dialButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);
        hintView = findViewById(R.id.status_img);
        submitButton = findViewById(R.id.btn_issue_submit);
        issueTextField = findViewById(R.id.issude_desc);
        accountView = findViewById(R.id.phone_no);
        callCenterLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Shows the stored contact number, then loads the profile picture at 200x200 with
        // ic_profile as both the placeholder and the fallback on error.
        accountView.setText(AppPreferences.getContact());
        ((ImageRequests) Glide.with(this))
                .load(AppPreferences.getProfilePic())
                .error(R.drawable.ic_profile)
                .override(200, 200)
                .placeholder(R.drawable.ic_profile)
                .into(avatarView);
        // Sent last, after every view the reply handler touches, the Instagram button included,
        // has been bound.
        requestProviderInfo();
    }

    /**
     * Posts the provider id, the token and type 0 under request code 97, so the reply reaches
     * handleContactsResponse. The endpoint comes from decode, with an offset equal to the sixth
     * character of the package name minus 97. If building the payload throws JSONException, the
     * request is skipped and no progress indicator appears.
     */
    private void requestProviderInfo() {
        JSONObject payload = new JSONObject();
        try {
            payload.accumulate("provider_id", AppPreferences.getProviderId());
            payload.accumulate("token", AppPreferences.getToken());
            payload.accumulate("type", 0);
            CurrencyUtils.showProgress(this);
            new RemoteRequest(this, decode(getPackageName().codePointAt(5) - 97, new char[]{}).intern(), payload, 97, this, "POST");
        } catch (JSONException ignored) {
        }
    }

    /**
     * Opens the issue picker unless one is already showing. Each open builds a new dialog;
     * choosing an item copies it into the title field, hides the hint image and closes the dialog.
     */
    private void showCategoryDialog() {
        if (pickerDialog == null || !pickerDialog.isShowing()) {
            pickerDialog = new RecyclerDialog(this) {
                @Override
                public final void onItemSelected(String select) {
                    issueTitleField.setText(select);
                    hintView.setVisibility(View.GONE);
                    dismiss();
                }
            };
            pickerDialog.show();
        }
    }

    /**
     * Returns false when the title still shows the select_issue placeholder or the description is
     * empty, showing a toast and focusing that field. The title is checked first, so only one
     * message appears: a placeholder title with empty text yields only select_issue_error.
     */
    @Override
    protected final boolean isScreenReady() {
        int i;

        String issue = null;
        View target = null;
        if (issueTitleField.getText().toString().equals(getString(R.string.select_issue))) {
            i = 1;
        } else {
            i = 0;
        }
        if (i != 0) {
            issue = getString(R.string.select_issue_error);
            target = issueTitleField;
        } else if (TextUtils.isEmpty(issueTextField.getText().toString())) {
            issue = getString(R.string.text_de);
            target = issueTextField;
        }
        // Whenever issue is set, target is set in the same branch, so requestFocus has a view.
        if (issue != null) {
            Toast.makeText(ContactActivity.this, issue, Toast.LENGTH_SHORT).show();
            target.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Routes replies by the code passed to RemoteRequest; codes other than 84 and 97 are ignored.
     */
    @Override
    public final void onResponse(String payload, int process) {
        if (process == 84) {
            handleProviderResponse(payload);
            return;
        }

        if (process == 97)
            handleContactsResponse(payload);
    }

    /**
     * Called only after isScreenReady passes. It sends the title and description with the provider
     * id and token under code 84, so handleProviderResponse receives the reply.
     */
    private void submitIssue() {
        JSONObject payload = new JSONObject();
        try {
            payload.accumulate("provider_id", AppPreferences.getProviderId());
            payload.accumulate("token", AppPreferences.getToken());
            payload.accumulate("issue_title", issueTitleField.getText().toString());
            payload.accumulate("issue_text", issueTextField.getText().toString());
            CurrencyUtils.showProgress(this);
            new RemoteRequest(this, decode(0, new char[]{}).intern(), payload, 84, this, "POST");
        } catch (JSONException ignored) {

        }
    }

    /**
     * Hides the progress indicator in both branches. Only when success is true does it show the
     * server's message and finish the activity; otherwise the form stays open.
     */
    private void handleProviderResponse(String payload) {
        {
            try {
                JSONObject res = new JSONObject(payload);
                if (!res.getBoolean("success")) {
                    CurrencyUtils.hideProgress();
                } else {
                    CurrencyUtils.hideProgress();
                    CurrencyUtils.showMessage(res.getString("message"), ContactActivity.this);
                    finish();
                }
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * On success, stores the WhatsApp number and Facebook link, and reveals the Instagram button
     * only if instagram_link exists and is non-empty. Every parsed branch hides the progress
     * indicator.
     */
    private void handleContactsResponse(String payload) {
        try {
            JSONObject root = new JSONObject(payload);
            if (root.getBoolean("success")) {
                JSONObject data = root.getJSONObject("data");
                whatsappNumber = data.getString("whatsapp_no");
                facebookLink = data.getString("fb_link");
                if (!data.has("instagram_link")) {
                    CurrencyUtils.hideProgress();
                } else {
                    if (!TextUtils.isEmpty(data.getString("instagram_link"))) {
                        instagramButton.setVisibility(View.VISIBLE);
                        instagramLink = data.getString("instagram_link");
                        CurrencyUtils.hideProgress();
                    } else {
                        CurrencyUtils.hideProgress();
                    }
                }
            } else {
                CurrencyUtils.hideProgress();
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public final void onBackAction() {
        onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.call_center) {
            showCategoryDialog();
            return;
        }
        if (v.getId() == R.id.btn_issue_submit) {
            if ( isScreenReady()) submitIssue();
            return;
        }
        if (v.getId() == R.id.call) {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
            // Concatenating with an empty string turns the stored short number into the text of
            // the dial URI.
            dialIntent.setData(Uri.parse("" + AppPreferences.getShortNumber()));
            startActivity(dialIntent);
            return;
        }
        if (v.getId() == R.id.whatsapp) {
            if (TextUtils.isEmpty(whatsappNumber)) return;
            // The URL is a decoded prefix, chosen by targetSdkVersion minus 34, followed by the
            // stored number.
            String url = new StringBuilder(decode(getApplicationInfo().targetSdkVersion - 34, new char[]{}).intern()).append(whatsappNumber).toString();
            Intent waIntent = new Intent(Intent.ACTION_VIEW);
            waIntent.setData(Uri.parse(url));
            startActivity(waIntent);
            return;
        }
        if (v.getId() == R.id.facebook) {
            if (TextUtils.isEmpty(facebookLink)) return;
            Intent fb = new Intent(Intent.ACTION_VIEW);
            fb.setData(Uri.parse(facebookLink));
            startActivity(fb);
            return;
        }
        // This branch has no empty check; this class makes the button visible only after storing a
        // non-empty link.
        if (v.getId() == R.id.instagram) {
            Intent ig = new Intent(Intent.ACTION_VIEW);
            ig.setData(Uri.parse(instagramLink));
            startActivity(ig);
        }
    }

    /**
     * Each of the three event callbacks hands off to a different base-class helper.
     */
    @Override
    public final void onEventStarted() {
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

    /**
     * true dismisses the settings dialog; false shows it.
     */
    @Override
    public final void onStatusChanged(boolean who) {
        if (who) {
            dismissSettingsDialog();
        } else {
            showSettingsDialog();
        }
    }

    /**
     * true dismisses the location dialog; false shows it.
     */
    @Override
    public final void onStateChanged(boolean who) {
        if (who) {
            dismissLocationDialog();
        } else {
            showLocationDialog();
        }
    }

    // Each char after the first four is XORed with one of those four and a running multiple of the key
    private static String decode(int offset, char[] data) {
        String result;
        // The lock is held for the whole pass because index and step are static and shared by
        // every caller.
        synchronized (CharCipher.lock) {
            char[] chars = CharCipher.unpack(decodeKey, data, offset);
            CharCipher.index = 4;
            // The first four chars stay unchanged, act as the rotating mask, and are dropped from
            // the result.
            while (CharCipher.index < chars.length) {
                CharCipher.step = CharCipher.index - 4;
                // The char cast keeps only the low 16 bits of the XOR; for example, index 6 gives
                // step 2 and mixes in chars[2] and 2 * decodeKey.
                chars[CharCipher.index] = (char) (int) (chars[CharCipher.index]
                        ^ chars[CharCipher.index % 4]
                        ^ CharCipher.step * decodeKey);
                CharCipher.index++;
            }
            // the first commit lacks the data: an empty array yields the empty string
            result = chars.length < 4 ? "" : new String(chars, 4, chars.length - 4);
        }
        return result;
    }

    // Working state of decode, guarded by its lock.
    private static final class CharCipher {
        static final Object lock = new Object();
        static int index;
        static int step;

        // Absent from the first commit: returns its data unchanged.
        static char[] unpack(long key, char[] data, int offset) {
            return data;
        }
    }
}
