package app.location;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferralCodeActivity extends BaseActivity {

    private AppButton ReferralCodeActivity__skip_button;
    private AppButton ReferralCodeActivity__submit_button;
    private AppEditText ReferralCodeActivity__referral_code_input;
    private LinearLayout ReferralCodeActivity__referral_error_section;
    private AppTextView ReferralCodeActivity__message_label;

    private static char[] chars = {};

    private String token;
    private static int sequence = 1;
    private static int lastSequence = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = lastSequence + 13;
        sequence = i % 128;
        int i4 = i % 2;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_code);
        this.ReferralCodeActivity__referral_error_section = (LinearLayout) findViewById(R.id.referral_error_section);
        this.ReferralCodeActivity__referral_code_input = (AppEditText) findViewById(R.id.referral_code_input);
        this.ReferralCodeActivity__skip_button = (AppButton) findViewById(R.id.referral_skip_button);
        this.ReferralCodeActivity__submit_button = (AppButton) findViewById(R.id.referral_submit_button);
        this.ReferralCodeActivity__message_label = (AppTextView) findViewById(R.id.referral_message_label);
        this.ReferralCodeActivity__skip_button.setOnClickListener(this);
        this.ReferralCodeActivity__submit_button.setOnClickListener(this);
        showError(false, "");
        this.token = savedInstanceState == null ? AuthSession.getToken() : savedInstanceState.getString("token");
        AuthSession.setToken(null);
        int i5 = lastSequence + 87;
        sequence = i5 % 128;
        if (i5 % 2 == 0) {
            try {
                ((ReferralCodeActivity) null).superHashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("token", this.token);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        int i = sequence + 21;
        lastSequence = i % 128;
        if (i % 2 != 0) {
            super.onResume();
            setDataCallback(this);
            setEventCallback(this);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            super.onResume();
            setDataCallback(this);
            setEventCallback(this);
        }
    }

    @Override // app.location.BaseActivity
    protected final boolean isScreenReady() {
        if (!TextUtils.isEmpty(this.ReferralCodeActivity__referral_code_input.getText().toString())
                && this.ReferralCodeActivity__referral_code_input.getText().toString().trim().length() == 9) {
            int i = sequence + 15;
            lastSequence = i % 128;
            int i2 = i % 2;
            return true;
        }
        String string = getString(R.string.referral_code_invalid);
        if ((string != null ? ')' : (char) 6) == ')') {
            Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
        }
        int i5 = lastSequence + 111;
        sequence = i5 % 128;
        if (i5 % 2 != 0) {
            return false;
        }
        try {
            int i6 = 24 / 0;
            return false;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override // app.location.BaseActivity
    public final void onResponse(String str, int i) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (i == 29) {
            int i2 = lastSequence + 103;
            sequence = i2 % 128;
            int i4 = i2 % 2;
            handleResponse(str);
        }
        int i3 = lastSequence + 97;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        try {
            ((ReferralCodeActivity) null).superHashCode();
        } catch (Throwable th) {
            throw th;
        }
    }

    private void handleResponse(String str) {
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(str);
            if (!jSONObject.getBoolean("success")) {
                CurrencyUtils.hideProgress();
                showError(true, jSONObject.getString("error_code"));
                int i = lastSequence + 93;
                sequence = i % 128;
                if (i % 2 != 0) {
                    return;
                }
                try {
                    int i1 = 91 / 0;
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
        } catch (JSONException e) {
            return;
        }
        int i2 = sequence + 101;
        lastSequence = i2 % 128;
        int i3 = i2 % 2;
        try {
            AuthSession.setToken(this.token);
            AuthSession.setReferral(jSONObject.getInt("is_referral"));
            CurrencyUtils.hideProgress();
            CurrencyUtils.showMessage(jSONObject.getString("message"), this);
            openHome();
        } catch (JSONException e2) {
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.referral_submit_button) {
            int i = sequence + 73;
            lastSequence = i % 128;
            int i1 = i % 2;
            if (isScreenReady()) {
                sendReferral(0);
                return;
            }
        } else if (id == R.id.referral_skip_button) {
            sendReferral(1);
        }
        int i4 = sequence + 57;
        lastSequence = i4 % 128;
        int i5 = i4 % 2;
    }

    private void sendReferral(int i) {
        String referralCode;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.accumulate("provider_id", AuthSession.getProviderId());
            jSONObject.accumulate("token", this.token);
            if (i != 1) {
                referralCode = this.ReferralCodeActivity__referral_code_input.getText().toString();
            } else {
                int i3 = lastSequence + 97;
                sequence = i3 % 128;
                int i4 = i3 % 2;
                referralCode = AuthSession.getReferralCode();
            }
            jSONObject.accumulate("referral_code", referralCode);
            jSONObject.accumulate("is_skip", i);
            new RemoteRequest(this, (decodeString(true, new int[]{}, new byte[]{})).intern(), jSONObject, 29, this, "POST");
            getResources().getString(R.string.referral_please_wait);
            CurrencyUtils.showProgress(this);
        } catch (JSONException e) {
            return;
        }
        int i5 = lastSequence + 17;
        sequence = i5 % 128;
        int i6 = i5 % 2;
    }

    private void showError(boolean z, String str) {
        if (!z) {
            this.ReferralCodeActivity__referral_error_section.setVisibility(View.GONE);
            int i3 = sequence + 117;
            lastSequence = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        try {
            this.ReferralCodeActivity__referral_error_section.setVisibility(View.VISIBLE);
            this.ReferralCodeActivity__message_label.setText(getErrorMessage(str));
        } catch (Exception e) {
            throw e;
        }
        int i = sequence + 37;
        lastSequence = i % 128;
        if ((i % 2 != 0 ? '\\' : (char) 14) != 14) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    private String getErrorMessage(String str) {
        String str2 = new StringBuilder(decodeString(true, new int[]{}, new byte[]{}).intern()).append(str).toString();
        String string;
        try {
            string = getResources().getString(getResources().getIdentifier(str2, (decodeString(false, new int[]{}, new byte[]{})).intern(), getPackageName()));
        } catch (Resources.NotFoundException e) {
            // No string matches when the name's hidden parts decode empty: the message is then empty.
            string = "";
        }
        int i = lastSequence + 81;
        sequence = i % 128;
        int i2 = i % 2;
        return string;
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        int i2 = sequence + 83;
        lastSequence = i2 % 128;
        int i3 = i2 % 2;
        showErrorDialog((Activity) this);
        int i4 = sequence + 93;
        lastSequence = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override // app.location.BaseActivity
    public final void onStateChanged(boolean z) {
        int i = sequence + 23;
        lastSequence = i % 128;
        int i1 = i % 2;
        if (!z) {
            showLocationDialog();
            int i2 = sequence + 59;
            lastSequence = i2 % 128;
            if (i2 % 2 != 0) {
                try {
                    ((ReferralCodeActivity) null).superHashCode();
                    return;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return;
        }
        int i3 = lastSequence + 71;
        sequence = i3 % 128;
        boolean z2 = i3 % 2 != 0;
        dismissLocationDialog();
        if (z2) {
            return;
        }
        try {
            ((ReferralCodeActivity) null).superHashCode();
        } catch (Throwable th2) {
            throw th2;
        }
    }

    @Override // app.location.BaseActivity
    public final void onStatusChanged(boolean z) {
        int i = sequence + 79;
        lastSequence = i % 128;
        int i1 = i % 2;
        if (!z) {
            showSettingsDialog();
            return;
        }
        int i2 = sequence + 31;
        lastSequence = i2 % 128;
        if (i2 % 2 != 0) {
            dismissSettingsDialog();
            try {
                int i3 = 11 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
        dismissSettingsDialog();
    }

    @Override // app.location.BaseActivity
    public final void onEventStarted() {
        int i = lastSequence + 63;
        sequence = i % 128;
        if (i % 2 == 0) {
            try {
                resetStatusAndOpenHome();
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            resetStatusAndOpenHome();
        }
    }

    @Override // app.location.BaseActivity
    public final void onEventUpdated() {
        int i = sequence + 55;
        lastSequence = i % 128;
        if (i % 2 != 0) {
            resetModeAndOpenHome();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            try {
                resetModeAndOpenHome();
            } catch (Exception e) {
                throw e;
            }
        }
        int i2 = sequence + 31;
        lastSequence = i2 % 128;
        if ((i2 % 2 != 0 ? '3' : (char) 22) != 22) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // Rebuilds a string from the shared character table: optional bit-shift
    // decoding, rotation, reversal and a fixed offset subtraction.
    private static String decodeString(boolean z, int[] iArr, byte[] bArr) {
        char[] cArr;
        if (iArr.length == 0) {
            // The first commit lacks this string's data: it decodes to an empty value.
            return "";
        }
        synchronized (DecoderState.lock) {
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            char[] cArr2 = new char[i2];
            System.arraycopy(chars, i, cArr2, 0, i2);
            if (bArr != null) {
                cArr = new char[i2];
                DecoderState.index = 0;
                char c = '\u0000';
                while (DecoderState.index < i2) {
                    if (bArr[DecoderState.index] == 1) {
                        cArr[DecoderState.index] = (char) (((cArr2[DecoderState.index] << '\u0001') + 1) - c);
                    } else {
                        cArr[DecoderState.index] = (char) ((cArr2[DecoderState.index] << '\u0001') - c);
                    }
                    c = cArr[DecoderState.index];
                    DecoderState.index++;
                }
            } else {
                cArr = cArr2;
            }
            if (i4 > 0) {
                char[] cArr3 = new char[i2];
                System.arraycopy(cArr, 0, cArr3, 0, i2);
                int i5 = i2 - i4;
                System.arraycopy(cArr3, 0, cArr, i5, i4);
                System.arraycopy(cArr3, i4, cArr, 0, i5);
            }
            if (z) {
                char[] cArr4 = new char[i2];
                DecoderState.index = 0;
                while (DecoderState.index < i2) {
                    cArr4[DecoderState.index] = cArr[(i2 - DecoderState.index) - 1];
                    DecoderState.index++;
                }
                cArr = cArr4;
            }
            if (i3 > 0) {
                DecoderState.index = 0;
                while (DecoderState.index < i2) {
                    cArr[DecoderState.index] = (char) (cArr[DecoderState.index] - iArr[2]);
                    DecoderState.index++;
                }
            }
            return new String(cArr);
        }
    }

    @Override // app.location.BaseActivity
    public final void onEventFinished() {
        int i2 = lastSequence + 111;
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        try {
            ((ReferralCodeActivity) null).superHashCode();
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override // app.location.BaseActivity
    public final void onBackAction() {
        int i2 = sequence + 107;
        lastSequence = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                ((ReferralCodeActivity) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Working state of the decoder above, guarded by its lock.
    static final class DecoderState {
        static final Object lock = new Object();
        static int index;
    }
}
