package app.location;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeActivity
        extends BaseActivity {
    // Counters advanced on every call; their parity selects the guard branches.
    private static int stateIndex = 1;
    private static int stateSeed;
    private AppButton skipButton;
    private LinearLayout noticeLayout;
    private ImageView noticeImage;
    private AppTextView descriptionText;
    private AppTextView inputText;
    private AppTextView termsText;
    private static long DECODE_KEY = 1189779928537708082L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int next = stateIndex + 57;
        stateSeed = next % 128;
        int parity = next % 2;
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_notice);
        this.bindViews();
        this.showMessage(this.getResources().getString(R.string.notice_title));
        this.skipButton = (AppButton) this.findViewById(R.id.notice_skip_button);
        this.noticeImage = (ImageView) this.findViewById(R.id.notice_image);
        this.descriptionText = (AppTextView) this.findViewById(R.id.detail_text);
        this.inputText = (AppTextView) this.findViewById(R.id.notice_id_text);
        this.noticeLayout = (LinearLayout) this.findViewById(R.id.notice_layout);
        this.termsText = (AppTextView) this.findViewById(R.id.notice_terms);
        this.skipButton.setOnClickListener(this);
        String format = this.getResources().getString(R.string.profile_score_info);
        String terms = this.getResources().getString(R.string.terms_title);
        String deactivation = this.getResources().getString(R.string.deactivation_title);
        this.termsText.setText(String.format(format, terms, deactivation));
        this.termsText.setMovementMethod(LinkMovementMethod.getInstance());
        Pattern pattern = Pattern.compile(terms);
        Linkify.addLinks(this.termsText, pattern, "terms:");
        pattern = Pattern.compile(deactivation);
        Linkify.addLinks(this.termsText, pattern, "deactivation:");
        this.loadLocation();
        int next2 = stateSeed + 107;
        stateIndex = next2 % 128;
        int marker = next2 % 2 == 0 ? (char)'\'' : (char)'5';
        if (marker != '\'') return;
        try {
            int length = ((Object[]) null).length;
            return;
        }
        catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public final void onBackAction() {
        int next = stateIndex + 17;
        stateSeed = next % 128;
        int parity = next % 2;
        char flag = parity != 0 ? '\u0000' : '\u0001';
        this.onBackPressed();
        if (flag != '\u0001') {
            try {
                ((Object) null).hashCode();
            }
            catch (Throwable throwable) {
                throw throwable;
            }
        }
        next = stateSeed + 47;
        stateIndex = next % 128;
        if (next % 2 != 0) return;
        try {
            ((Object) null).hashCode();
            return;
        }
        catch (Throwable throwable) {
            throw throwable;
        }
    }

    private void loadLocation() {
        JSONObject object = new JSONObject();
        try {
            object.accumulate("provider_id", AppPreferences.getProviderId());
            object.accumulate("token", AppPreferences.getToken());
            new RemoteRequest(this, decodeString(this.getPackageName().codePointAt(5) - 97, new char[]{}).intern(), object, 798, this, "POST");
            this.getResources().getString(R.string.progress);
            CurrencyUtils.showProgress(this);
        }
        catch (JSONException jSONException) {
            return;
        }
        int next = stateIndex + 21;
        stateSeed = next % 128;
        int parity = next % 2;
    }

    private void showNotice(String result) {
        try {
            JSONObject object = new JSONObject(result);
            if (!object.getBoolean("success")) {
                this.noticeLayout.setVisibility(View.GONE);
            } else {
                int next = stateSeed + 67;
                stateIndex = next % 128;
                int parity = next % 2;
                JSONObject jSONObject = object.getJSONObject("notices");
                if (jSONObject.has("description")) {
                    int next2 = stateIndex + 55;
                    stateSeed = next2 % 128;
                    if (next2 % 2 == 0) {
                        this.descriptionText.setText(jSONObject.getString("description"));
                    } else {
                        this.descriptionText.setText(jSONObject.getString("description"));
                        int length = ((Object[]) null).length;
                    }
                }
                ((ImageRequests) com.bumptech.glide.Glide.with(this))
                        .load(new StringBuilder(decodeString(this.getResources().getString(2131952420).substring(41, 42).length() - 1, new char[]{}).intern())
                                .append(jSONObject.getString("image")).toString())
                        .placeholder(com.renlaro.driver.R.drawable.iv_notice_board)
                        .error(R.drawable.notice_image_error)
                        .centerCrop()
                        .into(this.noticeImage);
                this.inputText.setText(jSONObject.getString(""));
                if (jSONObject.has("can_skip") && jSONObject.getInt("can_skip") == 1) {
                    this.skipButton.setVisibility(View.VISIBLE);
                }
                this.noticeLayout.setVisibility(View.VISIBLE);
            }
        }
        catch (JSONException jSONException) {
            // a malformed response only hides the loading indicator below
        }
        CurrencyUtils.hideProgress();
    }

    private void dismissNotice(String noticeId) {
        JSONObject object = new JSONObject();
        try {
            object.accumulate("provider_id", AppPreferences.getProviderId());
            object.accumulate("token", AppPreferences.getToken());
            object.accumulate("notice_id", noticeId);
            new RemoteRequest(this, decodeString(this.getResources().getString(2131952733).substring(9, 10).length() - 1, new char[]{}).intern(), object, 799, this, "POST");
            this.getResources().getString(R.string.progress);
            CurrencyUtils.showProgress(this);
        }
        catch (JSONException jSONException) {
            return;
        }
        int next = stateIndex + 25;
        stateSeed = next % 128;
        int parity = next % 2;
    }

    private void finishNotice() {
        int next = stateIndex + 67;
        stateSeed = next % 128;
        int parity = next % 2;
        this.onBackPressed();
        CurrencyUtils.hideProgress();
        next = stateSeed + 59;
        stateIndex = next % 128;
        char flag = next % 2 != 0 ? (char)'\u0001' : '\u0000';
        if (flag == '\u0001') return;
        try {
            ((Object) null).hashCode();
            return;
        }
        catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public void onBackPressed() {
        int next = stateSeed + 121;
        stateIndex = next % 128;
        int parity = next % 2;
        char flag = parity != 0 ? (char)'\u0001' : '\u0000';
        if (flag != '\u0000') {
            super.onBackPressed();
            this.overridePendingTransition(2130772009, 2130772013);
        } else {
            super.onBackPressed();
            this.overridePendingTransition(2130772009, 2130772013);
            try {
                ((Object) null).hashCode();
            }
            catch (Throwable throwable) {
                throw throwable;
            }
        }
        int next2 = stateIndex + 7;
        stateSeed = next2 % 128;
        if (next2 % 2 == 0) return;
        try {
            int quotient = 21 / 0;
            return;
        }
        catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public void onClick(View view) {
        int next = stateSeed + 33;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            int id = view.getId();
            int match;
            try {
                int length = ((Object[]) null).length;
                match = id == R.id.notice_skip_button ? 57 : 50;
            }
            catch (Throwable throwable) {
                throw throwable;
            }
            if (match != 57) return;
        } else {
            int match = view.getId() == R.id.notice_skip_button ? 71 : 77;
            if (match == 77) return;
        }
        int next2 = stateIndex + 87;
        stateSeed = next2 % 128;
        int parity = next2 % 2;
        this.dismissNotice(this.inputText.getText().toString());
    }

    @Override
    protected final boolean isScreenReady() {
        int next = stateIndex + 3;
        stateSeed = next % 128;
        int marker = next % 2 == 0 ? 81 : 3;
        return marker != 81;
    }

    @Override
    public final void onEventStarted() {
        int next = stateSeed + 21;
        stateIndex = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onEventUpdated() {
        int next = stateSeed + 75;
        stateIndex = next % 128;
        if (next % 2 != 0) return;
        try {
            int quotient = 51 / 0;
            return;
        }
        catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public final void onStatusChanged(boolean connected) {
        int next = stateIndex + 77;
        stateSeed = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onEventFinished() {
        int next = stateIndex + 83;
        stateSeed = next % 128;
        char flag = next % 2 != 0 ? (char)'\u0001' : '\u0000';
        if (flag != '\u0001') return;
        try {
            int length = ((Object[]) null).length;
            return;
        }
        catch (Throwable throwable) {
            throw throwable;
        }
    }

    @Override
    public final void onStateChanged(boolean visible) {
        int next = stateSeed + 53;
        stateIndex = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onResponse(String response, int requestCode) {
        int next = stateIndex + 111;
        stateSeed = next % 128;
        if (next % 2 == 0) {
            super.onResponse(response, requestCode);
            if (TextUtils.isEmpty(response)) {
                return;
            }
        } else {
            super.onResponse(response, requestCode);
            boolean empty = TextUtils.isEmpty(response);
            try {
                int length = ((Object[]) null).length;
            }
            catch (Throwable throwable) {
                throw throwable;
            }
            if (empty) {
                return;
            }
        }
        if (requestCode == 798) {
            this.showNotice(response);
        } else {
            int next2 = stateIndex + 27;
            stateSeed = next2 % 128;
            if (next2 % 2 == 0 ? requestCode == 799 : requestCode == 21680) {
                this.finishNotice();
                return;
            }
        }
        int next3 = stateSeed + 19;
        stateIndex = next3 % 128;
        int parity = next3 % 2;
    }

    // Decodes an obfuscated string; the first four chars of the buffer are the seed.
    private static String decodeString(int key, char[] arr) {
        synchronized (StringDecoder.LOCK) {
            arr = StringDecoder.prepare(DECODE_KEY, arr, key);
            StringDecoder.index = 4;
            while (StringDecoder.index < arr.length) {
                StringDecoder.offset = StringDecoder.index - 4;
                arr[StringDecoder.index] = (char) (int) (arr[StringDecoder.index] ^ arr[StringDecoder.index % 4] ^ StringDecoder.offset * DECODE_KEY);
                StringDecoder.index++;
            }
            // the first commit lacks the data: an empty array yields the empty string
            return arr.length < 4 ? "" : new String(arr, 4, arr.length - 4);
        }
    }

    // Working state of decodeString, guarded by its lock.
    private static final class StringDecoder {
        static final Object LOCK = new Object();
        static int index;
        static int offset;

        // Absent from the first commit: returns its data unchanged.
        static char[] prepare(long key, char[] data, int seed) {
            return data;
        }
    }

}
