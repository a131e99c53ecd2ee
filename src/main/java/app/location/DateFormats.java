package app.location;

import android.app.Activity;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks on server replies, and the date formats the screens share; one instance serves every screen.
 */
public final class DateFormats {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final DateFormats INSTANCE = new DateFormats();
    /**
     * Holds the screen last passed to attach; each call replaces it.
     */
    private Activity activity;
    /** The date sent to the server, e.g. 2024-03-05. */
    public final SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    /** The date shown to the driver, e.g. 05 Mar 2024. */
    public SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
    /** A time stamp in the server's replies, e.g. 2024-03-05 14:30:00. */
    public SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /** Date and time parts of a file name, e.g. 20240305 and 143000. */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    /**
     * SimpleDateFormat is not thread-safe, and these formats are shared, so use them from one
     * thread at a time.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss", Locale.US);
    /** The month number, e.g. 03. */
    public final SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.US);

    /**
     * Private, so INSTANCE stays the only object of this class.
     */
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
        // A null or empty reply fails here without being parsed.
        if (TextUtils.isEmpty(reply)) {
            return false;
        }
        try {
            // Parsed only as a test; a JSON array or bare value throws and counts as invalid.
            new JSONObject(reply);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** A reply succeeded when its JSON object says success: true. */
    public static boolean isSuccessful(String reply) {
        // Rejects invalid replies before the second parse, so that parse only sees an object.
        if (!INSTANCE.isValid(reply)) {
            return false;
        }
        try {
            // A missing success key counts as failure; optBoolean also takes the string "true" as
            // true.
            return new JSONObject(reply).optBoolean("success", false);
        } catch (JSONException e) {
            return false;
        }
    }

    /** Fills data from a successful bank-account reply (its "data" object, under the keys the save request sends). */
    public static boolean parse(String reply, BankAccountData data) {
        // On failure data is left exactly as the caller passed it.
        if (!isSuccessful(reply)) {
            return false;
        }
        try {
            // Throws when "data" is missing or not an object, before any field of data is set.
            JSONObject account = new JSONObject(reply).getJSONObject("data");
            // optString gives "" for a missing key, so absent fields become empty strings, never
            // null.
            data.accountHolderName = account.optString("bank_account_holder_name");
            data.accountNumber = account.optString("bank_account_number");
            data.bankName = account.optString("bank_name");
            data.bankBranch = account.optString("bank_branch");
            data.uniqueCode = account.optString("bank_unique_code");
            data.swiftCode = account.optString("bank_swift_code");
            data.beneficiaryAddress = account.optString("bank_beneficiary_address");
            data.accountId = account.optString("id");
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** Adds the service types of a successful reply's "services" array to list. */
    public static boolean parseServiceTypes(String reply, List<ServiceData.ServiceType> list) {
        if (!isSuccessful(reply)) {
            return false;
        }
        try {
            // A missing "services" array returns false with list unchanged.
            JSONArray services = new JSONObject(reply).getJSONArray("services");
            for (int i = 0; i < services.length(); i++) {
                // A non-object item throws mid-loop: items added before it stay in list, but the
                // result is false.
                JSONObject item = services.getJSONObject(i);
                ServiceData.ServiceType type = new ServiceData.ServiceType();
                type.name = item.optString("name");
                type.toggleable = item.optBoolean("toggleable");
                type.serviceTypeId = item.optString("service_type_id");
                type.selectedTypeId = item.optString("selected_type_id");
                type.activeTypeId = item.optString("active_type_id");
                // Missing keys give false for toggleable and 0 for category.
                type.category = item.optInt("category");
                list.add(type);
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
