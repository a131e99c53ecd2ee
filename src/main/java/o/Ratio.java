/*
 * Holds a fraction as two longs and renders it as the numerator, a decoded separator string and
 * the denominator. The accessors and toString also step the static counter and cursor fields
 * modulo 128, so each call changes state shared by every instance. The separator comes from
 * decrypt, which runs under the DecipherState lock because it drives the shared index and lastChar
 * fields there.
 */
package o;

import android.text.TextUtils;
import android.view.MotionEvent;

import app.location.DecipherState;

final class Ratio {
    private final long numerator;
    private final long denominator;

    Ratio(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    Ratio(double ratio) {
        // Keeps four decimal places by scaling by 10000 and truncating, so 0.75 becomes 7500/10000
        // and 1.23456 becomes 12345/10000.
        this((long) (ratio * 10000.0D), 10000L);
    }

    final long getNumerator() {
        // Moves cursor ahead by 31 and then sets counter to cursor plus 57, each reduced mod 128;
        // e.g. counter 0 gives cursor 31 and counter 88.
        int next = counter + 31;
        cursor = next % 128;
        long value = numerator;
        int check = cursor + 57;
        counter = check % 128;
        if (check % 2 != 0) {
            // Junk branch: the counters keep this sum even, so it is not taken.
            int length = ((Object[]) null).length;
        }
        return value;
    }

    final long getDenominator() {
        int next = counter + 39;
        cursor = next % 128;
        long value = denominator;
        int check = cursor + 35;
        counter = check % 128;
        return value;
    }

    @Override
    public final String toString() {
        String text = numerator
                + decrypt(new char[]{}, new char[]{}, new char[]{},
                        (char) (63309 - TextUtils.getOffsetBefore("", 0)),
                        -297245263 - MotionEvent.axisFromString("")).intern()
                + denominator;
        int check = cursor + 33;
        counter = check % 128;
        if (check % 2 != 0) {
            // Junk branch: the counters keep this sum even, so it is not taken.
            int length = ((Object[]) null).length;
        }
        return text;
    }

    private static int counter;
    private static int cursor = 1;
    private static int mask;
    private static long key;
    private static char salt = '\uf9f7';

    // Decodes an obfuscated string using the shared state held in DecipherState.
    private static String decrypt(char[] key1, char[] key2, char[] ciphertext, char secretKey, int offset) {
        final String decryptedText;
        synchronized (DecipherState.lock) {
            char[] key1Clone = key1.clone();
            char[] key2Clone = key2.clone();
            key1Clone[0] ^= secretKey;
            key2Clone[2] += (char) offset;
            char[] newKey = new char[ciphertext.length];
            DecipherState.index = 0;
            // Each round mixes key1Clone and key2Clone at positions that rotate mod 4. It then
            // XORs the ciphertext char with the freshly updated key char and the static key, mask
            // and salt fields.
            while (DecipherState.index < ciphertext.length) {
                int i = (DecipherState.index + 2) % 4;
                int j = (DecipherState.index + 3) % 4;
                DecipherState.lastChar = (char) ((key1Clone[DecipherState.index % 4] * 32718 + key2Clone[i]) % 65535);
                key2Clone[j] = (char) ((key1Clone[j] * 32718 + key2Clone[i]) / 65535);
                key1Clone[j] = DecipherState.lastChar;
                newKey[DecipherState.index] = (char) ((ciphertext[DecipherState.index] ^ key1Clone[j] ^ (int) key ^ (int) mask ^ (int) salt));
                DecipherState.index++;
            }
            decryptedText = new String(newKey);
        }
        return decryptedText;
    }

}
