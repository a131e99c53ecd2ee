/*
 * Opens the PlaceLikelihood activity for a result and passes one string extra under a key that
 * decode builds at run time. setExtraKey sets the value sent with that key. decode rebuilds a
 * string from the static cipher tables and a few seed arguments. It does this under a shared lock
 * because its working state lives in static fields of PlaceLikelihood.StringDecoderState.
 */
package app.location;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public final class PlacePickerLauncher {
    /**
     * Value sent with the intent; it starts empty, so launch works without setExtraKey.
     */
    private String extra = "";

    private Activity activity;

    public PlacePickerLauncher(Activity activity) {
        this.activity = activity;
    }

    public final void launch() {

        Intent intent = new Intent(this.activity, PlaceLikelihood.class);
        // Each decode argument is derived from platform values shifted right by 16 bits.
        intent.putExtra(decode(1751623944 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (short) (TextUtils.getCapsMode("", 0, 0) + 31), (byte) (63 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), -139947629 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), -60 - View.MeasureSpec.getSize(0)).intern(), extra);
        // The result returns to the activity's onActivityResult with request code 1203, so the
        // handler must check that code.
        activity.startActivityForResult(intent,
                1203);

    }

    public final PlacePickerLauncher setExtraKey(String extra) {
        // once the value has been set to null it is no longer replaced
        if (null != this.extra)
            this.extra = extra;


        // Returns this so calls can be chained into launch.
        return this;
    }

    private static int charOffset = -1751623869;
    private static int indexOffset = 139947629;

    private static int lengthOffset = 69;

    private static short[] cipherShorts = null;
    /**
     * cipherBytes is non-null, so decode reads this table and never cipherShorts.
     */
    private static byte[] cipherBytes = {-89, -88,  21,  -85, -85, 26, 12, -90, 0};

    // Rebuilds an obfuscated string from the cipher tables.
    private static String decode(int charSeed, short shift, byte mask, int start, int lengthSeed) {
        String result;
        // The lock keeps two threads from sharing the static position, mask and previous-character
        // fields while decoding.
        synchronized (PlaceLikelihood.StringDecoderState.LOCK) {
            StringBuilder sb = new StringBuilder();
            // A result of -1 means the length is read from the table at start instead.
            int length = lengthOffset + lengthSeed;
            int extraStep = 0;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (cipherBytes != null) {
                    // Adding lengthOffset and narrowing to byte gives the length from the table
                    // entry.
                    length = (byte) (cipherBytes[indexOffset + start] + lengthOffset);
                } else {
                    length = (short) (cipherShorts[indexOffset + start] + lengthOffset);
                }
            }
            // A length of zero or less returns an empty string.
            if (length > 0) {
                // position starts at the last table entry of this string and moves down by one for
                // each character.
                PlaceLikelihood.StringDecoderState.position = ((start + length) - 2) + indexOffset;
                if (lengthFromTable) {
                    extraStep = 1;
                }
                PlaceLikelihood.StringDecoderState.position += extraStep;
                PlaceLikelihood.StringDecoderState.mask = mask;
                // The first character comes only from charSeed plus charOffset, not from the
                // table.
                PlaceLikelihood.StringDecoderState.current = (char) (charSeed + charOffset);
                sb.append(PlaceLikelihood.StringDecoderState.current);
                PlaceLikelihood.StringDecoderState.previous = PlaceLikelihood.StringDecoderState.current;
                PlaceLikelihood.StringDecoderState.count = 1;
                while (PlaceLikelihood.StringDecoderState.count < length) {
                    if (cipherBytes != null) {
                        // Each later character is the previous one plus the table entry, shifted
                        // and XORed with the mask, so one wrong entry changes every character
                        // after it.
                        PlaceLikelihood.StringDecoderState.current = (char) (PlaceLikelihood.StringDecoderState.previous + ((byte) (cipherBytes[PlaceLikelihood.StringDecoderState.position--] + shift) ^ PlaceLikelihood.StringDecoderState.mask));
                    } else {
                        PlaceLikelihood.StringDecoderState.current = (char) (PlaceLikelihood.StringDecoderState.previous + ((short) (cipherShorts[PlaceLikelihood.StringDecoderState.position--] + shift) ^ PlaceLikelihood.StringDecoderState.mask));
                    }
                    sb.append(PlaceLikelihood.StringDecoderState.current);
                    PlaceLikelihood.StringDecoderState.previous = PlaceLikelihood.StringDecoderState.current;
                    PlaceLikelihood.StringDecoderState.count++;
                }
            }
            result = sb.toString();
        }
        return result;
    }
}
