package app.location;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LocationArrayCallback implements JsonArrayListener {
    private static long key = 5886193510082886288L;
    final LocationPostResultCallback outer;

    LocationArrayCallback(LocationPostResultCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onJsonArray(JSONArray locations) {
        try {
            outer.owner.json.put("location", locations);
            LocationActivity activity = outer.owner.outer.hostActivity;
            JSONObject json = outer.owner.json;
            LocationArrayErrorCallback errorCallback = new LocationArrayErrorCallback(this);
            new RemoteRequest(activity,
                    decryptString(TextUtils.getTrimmedLength("") + 3371, new char[]{}).intern()
                    , json, 10, errorCallback, "POST");
        } catch (JSONException je) {
            je.printStackTrace();
            return;
        }
        int next = counter + 103;
        slot = next % 128;
        int parity = next % 2;
    }

    private static String decryptString(int seed, char[] input) {
        String obj;
        synchronized (BaseActivity.XorCipherState.lock) {
            BaseActivity.XorCipherState.seed = seed;
            char[] output = new char[input.length];
            BaseActivity.XorCipherState.index = 0;
            while (BaseActivity.XorCipherState.index < input.length) {
                output[BaseActivity.XorCipherState.index] = ((char) (((input[BaseActivity.XorCipherState.index] ^ (BaseActivity.XorCipherState.index * BaseActivity.XorCipherState.seed)) ^ key)));
                BaseActivity.XorCipherState.index++;
            }
        obj = new String(output);
        }
        return obj;
    }

    private static int slot;
    private static int counter = 1;
}
