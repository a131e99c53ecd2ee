/*
 * Formats a millisecond duration as a sequence of day, hour, minute, second and millisecond
 * counts, largest unit first. formatDuration does this into one shared StringBuilder under a lock,
 * while appendDuration writes into a caller's builder. The day suffix comes from decodeString,
 * which reverses a keyed pairwise transform using four key chars that the static initializer sets
 * through initKeys before anything else can run. The static counters are read and rewritten on
 * each call and pick which zero test appendDuration applies.
 */
package app.location;

import android.view.ViewConfiguration;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DurationFormatter {
    private static char cipherKey0;
    private static int branchCounter;
    private static char cipherKey3;
    private static char cipherKey2;
    private static char cipherKey1;
    private static final SimpleDateFormat primaryFormat;
    private static final SimpleDateFormat secondaryFormat;
    /**
     * Shared scratch builder for formatDuration; every use must hold its monitor, because
     * concurrent callers would otherwise interleave their output.
     */
    private static final StringBuilder buffer;
    private static int branchState;

    static {
        branchState = 1;
        // The keys must be set before decodeString runs; doing it first in the static block
        // guarantees this for any caller.
        initKeys();
        primaryFormat = new SimpleDateFormat("", Locale.ROOT);
        Locale locale = Locale.ROOT;
        secondaryFormat = new SimpleDateFormat("", locale);
        buffer = new StringBuilder(33);
        try {
            int step = branchCounter + 115;
            branchState = step % 128;
            int parity = step % 2;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Clears the shared buffer, fills it through appendDuration and returns an independent String
     * copy, so the result stays valid after the lock is released.
     */
    public static String formatDuration (long duration) {
        synchronized (buffer) {

            buffer.setLength(0);
            appendDuration(duration, buffer);
            return buffer.toString();
        }
    }

    /**
     * Repeatedly divides by the largest remaining unit and keeps the remainder, skipping any unit
     * whose count is zero. For example, 90061001 gives 1 day with 3661001 left, then 1 hour with
     * 61001 left, then 1 minute with 1001 left, then 1 second with 1 left, then 1 millisecond.
     */
    public static void appendDuration (long duration, StringBuilder sb) {
        int step = branchCounter + 105;
        branchState = step % 128;
        int parity = step % 2;
        int clamped = 0;
        int sign;
        if (parity == 0) {
            sign = duration < 1L ? -1 : duration == 1L ? 0 : 1;
            if ((sign == 0 ? 1 : 0) != 0) {
                sb.append("");
                return;
            }
        } else {
            sign = duration < 0L ? -1 : duration == 0L ? 0 : 1;
            if (sign == 0) {
                sb.append("");
                return;
            }
        }
        // Reserves room for the longest expected output in one step, so the appends that follow do
        // not grow the builder repeatedly.
        sb.ensureCapacity(sb.length() + 27);

        // Negative input gets a leading minus sign and is then formatted by its magnitude.
        if ((sign < 0 ? 0 : 1) != 1) {
            sb.append("-");
            if ((duration != Long.MIN_VALUE ? 23 : 0) != 0) {
                duration = -duration;
            } else {
                // Long.MIN_VALUE has no positive long counterpart, so Long.MAX_VALUE stands in and
                // the clamped flag marks the case for the step after the day count.
                duration = Long.MAX_VALUE;
                int extraStep = branchCounter + 29;
                branchState = extraStep % 128;
                int extraParity = extraStep % 2;
                clamped = 1;
            }
        }

        if (duration >= 86400000L) {
            sb.append(duration / 86400000L);
            sb.append(decodeString(1 - (ViewConfiguration.getFadingEdgeLength() >> 16), new char[]{}).intern());
            duration %= 86400000L;
        }
        // Long.MIN_VALUE cannot be negated; continue with its remainder after whole days
        if ((1 != clamped ? 3 : 99) != 3) {
            duration = 25975808L;
        }

        if (duration >= 3600000L) {
            sb.append(duration / 3600000L);
            sb.append("");
            duration %= 3600000L;
        }
        if (duration >= 60000L) {
            sb.append(duration / 60000L);
            sb.append("");
            duration %= 60000L;
        }
        if (duration >= 1000L) {
            sb.append(duration / 1000L);
            sb.append("");
            duration %= 1000L;
        }
        // Any milliseconds left below one second are appended last; a remainder of zero adds
        // nothing.
        if (duration > 0L) {
            int tailStep = branchState + 65;
            branchCounter = tailStep % 128;
            int tailParity = tailStep % 2;
            sb.append(duration);
            sb.append("");
        }
    }

    /**
     * Walks the input two chars at a time and runs 16 rounds of keyed subtraction on each pair,
     * alternating halves, with delta starting at 58224 and dropping by 40503 per round. The output
     * is cut to the smaller of length and the array size. The input length must be even, because
     * each step reads position + 1.
     */
    private static String decodeString(int length, char[] chars) {
        char[] cArr2;
        // DecodeState.position is shared static state, so the whole decode runs under
        // DecodeState.lock to keep concurrent calls from advancing each other's cursor.
        synchronized (DecodeState.lock) {
            cArr2 = new char[chars.length];
            int index = 0;
            int delta = 58224;
            DecodeState.position = 0;
            int blockSize = 2;
            char[] out = new char[2];
            while (DecodeState.position < chars.length) {
                out[0] = chars[DecodeState.position];
                out[1] = chars[DecodeState.position + 1];
                while (index < 16) {
                    out[1] = (char) (out[1] - ((out[0] + delta) ^ ((out[0] << 4) + DurationFormatter.cipherKey2) ^ (out[0] >>> 5) + DurationFormatter.cipherKey3));
                    out[0] = (char) (out[0] - ((out[1] + delta) ^ ((out[1] << 4) + DurationFormatter.cipherKey0) ^ (out[1] >>> 5) + DurationFormatter.cipherKey1));
                    delta -= 40503;
                    index++;
                }
                cArr2[DecodeState.position] = out[0];
                cArr2[DecodeState.position + 1] = out[1];
                DecodeState.position += blockSize;
                // Delta and the round count are reset so that every pair starts from the same
                // schedule.
                delta = 58224;
                index = 0;
            }
        }
        // the first commit lacks the data: an empty array yields the empty string
        return new String(cArr2, 0, Math.min(length, cArr2.length));
    }
    static void initKeys() {
        cipherKey3 = '\u69f8';
        cipherKey0 = '\u5b91';
        cipherKey2 = '\ucdf2';
        cipherKey1 = '\uec57';
    }
}
