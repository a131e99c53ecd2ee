package app.location;

import android.text.TextUtils;

import org.json.JSONObject;

final class LocationPostCallback implements TimeListener {

    final TripFragment outer;
    final JSONObject json;
    private double latitude;
    private double longitude;

    LocationPostCallback(TripFragment fragment, double lat, double lng, JSONObject payload) {
        this.outer = fragment;
        latitude = lat;
        longitude = lng;
        this.json = payload;
    }

    @Override
    public void onTime(long count) {
        int next = lastCounter + 79;
        counter = next % 128;
        int parity = next % 2;
        if (count > 0) {
            LocationRepository.getInstance(this.outer.hostActivity).save(this.latitude, this.longitude, AppPreferences.getUniqueIdForLocation(), new LocationPostResultCallback(this));
            int nextAfter = lastCounter + 101;
            counter = nextAfter % 128;
            int parityAfter = nextAfter % 2;
        } else {
            new RemoteRequest(this.outer.hostActivity, decryptString(TextUtils.lastIndexOf("", '0') + 36822, new char[]{}).intern(), this.json, 18, this.outer, "POST");
        }
    }

    private static int counter = 1;
    private static int lastCounter;
    private static String decryptString(int seed, char[] input) {
        String obj;
        synchronized (BaseActivity.XorCipherState.lock) {
            BaseActivity.XorCipherState.seed = seed;
            char[] output = new char[input.length];
            BaseActivity.XorCipherState.index = 0;
            while (BaseActivity.XorCipherState.index < input.length) {
                output[BaseActivity.XorCipherState.index] = (char) (((input[BaseActivity.XorCipherState.index] ^ (BaseActivity.XorCipherState.index * BaseActivity.XorCipherState.seed)) ^ key));
                BaseActivity.XorCipherState.index++;
            }
            obj = new String(output);
        }
        return obj;
    }

    private static long key = -1701654960202868876L;
}
