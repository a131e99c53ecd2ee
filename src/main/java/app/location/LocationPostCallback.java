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
    public void onTimeReceived(long count) {
        int next = lastCounter + 79;
        counter = next % 128;
        int parity = next % 2;
        if (count > 0) {
            LocationRepository.getInstance(this.outer.hostActivity).addLocation(this.latitude, this.longitude, AppPreferences.getTripId(), new LocationPostResultCallback(this));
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
        synchronized (XorDecoderState.lock) {
            XorDecoderState.key = seed;
            char[] output = new char[input.length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < input.length) {
                output[XorDecoderState.index] = (char) (((input[XorDecoderState.index] ^ (XorDecoderState.index * XorDecoderState.key)) ^ key));
                XorDecoderState.index++;
            }
            obj = new String(output);
        }
        return obj;
    }

    private static long key = -1701654960202868876L;
}
