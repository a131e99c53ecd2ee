/*
 * Builds a hint map from an Intent's extras: each HintType except CHARACTER_SET,
 * NEED_RESULT_POINT_CALLBACK and POSSIBLE_FORMATS is looked up by its enum name. Void-typed hints
 * are stored as Boolean.TRUE when present; other hints are kept only when the extra's value is an
 * instance of the hint's value type. The static initializer sets the char offset and then compiles
 * a pattern from a string produced by decodeString. flowState and flowMirror are static counters
 * updated as read runs.
 */
package app.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class IntentExtras {
    /**
     * Subtracted from every decoded char; it is 0 only until resetOffset sets it to 1.
     */
    private static int charOffset = 0;
    // Control-flow counters; the parity of their sums selects branches below.
    private static int flowState = 1;
    private static int flowMirror;

    static {
        // Must run before decodeString, which reads charOffset.
        resetOffset();
        Pattern.compile(decodeString(false, KeyEvent.normalizeMetaState(0) + 1, (android.os.Process.myPid() >> 22) + 1, new char[]{0}, 45 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
        int i = flowState + 73;
        flowMirror = i % 128;
        if (i % 2 != 0) {
        }
    }

    public static Map<HintType, Object> read(Intent intent) {
        Bundle extras = intent.getExtras();
        // No extras, or an empty bundle, gives null rather than an empty map, so callers must
        // handle null.
        if (extras == null || extras.isEmpty()) {
            return null;
        }
        EnumMap enumMap = new EnumMap(HintType.class);
        for (HintType hintType : HintType.values()) {
            int i = flowState + 43;
            flowMirror = i % 128;
            // These three types are skipped even when an extra with their name is present.
            if (hintType == HintType.CHARACTER_SET
                    || hintType == HintType.NEED_RESULT_POINT_CALLBACK
                    || hintType == HintType.POSSIBLE_FORMATS) {
                continue;
            }
            String name = hintType.name();
            // Extras are keyed by the enum constant name exactly as returned by name().
            if (!extras.containsKey(name)) {
                continue;
            }
            int i2 = flowState + 37;
            flowMirror = i2 % 128;
            boolean isFlag;
            if (i2 % 2 != 0) {
                isFlag = hintType.getValueType().equals(Void.class);
                int i3 = 33 / 0;
            } else {
                isFlag = hintType.getValueType().equals(Void.class);
            }
            // For flag hints the extra's value is never read; its presence alone stores
            // Boolean.TRUE.
            if (isFlag) {
                int i4 = flowState + 43;
                flowMirror = i4 % 128;
                enumMap.put(hintType, Boolean.TRUE);
                int i5 = flowState + 31;
                flowMirror = i5 % 128;
                continue;
            }
            Object obj = extras.get(name);
            // A value of another type is dropped without error, and so is a null value, since
            // isInstance returns false for null.
            if (hintType.getValueType().isInstance(obj)) {
                int i6 = flowState + 69;
                flowMirror = i6 % 128;
                enumMap.put(hintType, obj);
                if (i6 % 2 != 0) {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
            }
        }
        int i7 = flowMirror + 97;
        flowState = i7 % 128;
        if (i7 % 2 == 0) {
            int i8 = 59 / 0;
        }
        // EnumMap iterates in HintType declaration order; the map may be empty when no extras
        // match.
        return enumMap;
    }

    // Shifts every char, rotates the result and optionally reverses it.
    private static String decodeString(boolean reverse, int length, int rotation, char[] source, int shift) {
        String str;
        // All scratch values sit in static DecodeState fields, so the lock keeps concurrent calls
        // from overwriting each other's index.
        synchronized (DecodeState.LOCK) {
            char[] decoded = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.current = source[DecodeState.index];
                decoded[DecodeState.index] = (char) (DecodeState.current + shift);
                // Each char becomes source + shift - charOffset; e.g. source 10, shift 5, offset 1
                // gives 14.
                decoded[DecodeState.index] = (char) (decoded[DecodeState.index] - charOffset);
                DecodeState.index++;
            }
            if (rotation > 0) {
                DecodeState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                // Rotates left by rotation places: length 5, rotation 2 turns abcde into cdeab;
                // rotation must not exceed length.
                System.arraycopy(copy, 0, decoded, length - DecodeState.rotation, DecodeState.rotation);
                System.arraycopy(copy, DecodeState.rotation, decoded, 0, length - DecodeState.rotation);
            }
            char[] result;
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = decoded[(length - DecodeState.index) - 1];
                    DecodeState.index++;
                }
                result = reversed;
            } else {
                result = decoded;
            }
            str = new String(result);
        }
        return str;
    }

    static void resetOffset() {
        charOffset = 1;
    }

}
