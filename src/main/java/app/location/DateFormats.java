package app.location;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks on server replies, and the date formats the screens share; one instance serves every screen.
 */
public final class DateFormats {
    private static final DateFormats INSTANCE = new DateFormats();
    private Activity activity;

    private DateFormats() {
    }

    public static DateFormats getInstance() {
        return INSTANCE;
    }

    /** Binds the shared instance to the screen that is showing. */
    public void attach(Activity activity) {
        this.activity = activity;
    }

    /** A reply is valid when it is a JSON object. */
    public boolean isValid(String reply) {
        if (TextUtils.isEmpty(reply)) {
            return false;
        }
        try {
            new JSONObject(reply);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** A reply succeeded when its JSON object says success: true. */
    public static boolean isSuccessful(String reply) {
        if (!INSTANCE.isValid(reply)) {
            return false;
        }
        try {
            return new JSONObject(reply).optBoolean("success", false);
        } catch (JSONException e) {
            return false;
        }
    }
}
