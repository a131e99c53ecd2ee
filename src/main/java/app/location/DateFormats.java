package app.location;

import android.app.Activity;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks on server replies, and the date formats the screens share; one instance serves every screen.
 */
public final class DateFormats {
    private static final DateFormats INSTANCE = new DateFormats();
    private Activity activity;
    /** The date sent to the server, e.g. 2024-03-05. */
    public final SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /** The date shown to the driver, e.g. 05 Mar 2024. */
    public final SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    /** A time stamp in the server's replies, e.g. 2024-03-05 14:30:00. */
    public final SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /** Date and time parts of a file name, e.g. 20240305 and 143000. */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss", Locale.US);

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
