package app.location;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the provider list reply (request 37) into entries.
 */
public final class ProviderParser {

    private ProviderParser() {
    }

    /** Fills the list from a successful reply; false when the reply failed or cannot be read. */
    public static boolean parseProviders(String response, ArrayList<ProviderEntry> providers) {
        try {
            JSONObject json = new JSONObject(response);
            if (!json.optBoolean("success")) {
                return false;
            }
            JSONArray list = json.getJSONArray("countries");
            // The list is cleared only once the reply has succeeded and its countries array has
            // been read, so a failed reply keeps the old entries.
            providers.clear();
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.getJSONObject(i);
                ProviderEntry entry = new ProviderEntry();
                entry.code = item.getString("code");
                entry.maxLength = item.getInt("max_length");
                entry.minLength = item.getInt("min_length");
                providers.add(entry);
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
