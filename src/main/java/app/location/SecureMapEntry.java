/*
 * Base for read-only map entries whose subclasses supply the key and value. equals rejects
 * anything that is not a Map.Entry and any entry whose key or value differs, hashCode combines the
 * key and value hashes, and toString joins key and value around a separator built by mix. The
 * static stateA and stateB ints are shared by all instances and are rewritten from each other on
 * most calls.
 */
package app.location;

import android.text.TextUtils;
import android.widget.ExpandableListView;

import java.util.Map;

abstract class SecureMapEntry<K, V> implements Map.Entry<K, V> {

    private static int stateA = 1;
    private static int stateB = 0;

    private static int seedInt = -735261326;
    private static char seedChar;
    private static long seedLong;

    @Override
    public abstract K getKey();

    @Override
    public abstract V getValue();

    /**
     * Entries cannot be changed through this interface; each call throws.
     */
    @Override
    public V setValue(V object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object object) {

        if (object instanceof Map.Entry<?, ?>) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
            K key = getKey();
            Object otherKey = entry.getKey();
            boolean isKeyEqual = false;
            // Keys match when they are the same reference, including both null; otherwise a
            // non-null key's equals decides, and a null key never matches a non-null one.
            if (key == otherKey) {
                isKeyEqual = true;
            } else if (key != null) {
                int counter = stateA + 67;
                stateB = counter % 128;
                isKeyEqual = key.equals(otherKey);
                if (counter % 2 != 0) {
                    ((SecureMapEntry<?, ?>) null).hashCode();
                }
            }
            if (!isKeyEqual) {
                return false;
            }
            stateB = (stateA + 73) % 128;
            V value = getValue();
            Object otherValue = entry.getValue();
            boolean isValueEqual = false;
            // Values follow the same rule as keys: the same reference, or a non-null value's
            // equals.
            if (value == otherValue) {
                isValueEqual = true;
            } else {
                stateB = (stateA + 123) % 128;
                if (value != null) {
                    stateB = (stateA + 7) % 128;
                    isValueEqual = value.equals(otherValue);
                }
            }
            if (!isValueEqual) {
                return false;
            }
            int counter = stateB + 75;
            stateA = counter % 128;
            return counter % 2 != 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int keyHash;
        int valueHash = 0;
        K key;
        V value;
        stateA = (stateB + 51) % 128;

        if (stateA % 2 == 0) {
            key = getKey();
            value = getValue();
            keyHash = key == null ? 0 : key.hashCode();
        } else {
            key = getKey();
            value = getValue();
            keyHash = key != null ? key.hashCode() : 0;
        }
        if (value != null) {
            int counter = stateB + 27;
            stateA = counter % 128;
            valueHash = value.hashCode();
            if (counter % 2 == 0) {
                ((SecureMapEntry<?, ?>) null).hashCode();
            }
        }
        // A null key or value counts as 0, so a key hashing to 5 with a null value gives 5 XOR 0 =
        // 5.
        return keyHash ^ valueHash;
    }


    @Override
    public String toString() {
        // The separator between key and value comes from mix and is interned, so equal separators
        // share one String instance.
        String obj = new StringBuilder().append(getKey()).append(mix(new char[]{}, (char)(TextUtils.indexOf("", "") + 53669), ExpandableListView.getPackedPositionChild(0L) - 1175899508, new char[]{}, new char[]{}).intern()).append(getValue()).toString();
        stateB = (stateA + 47) % 128;
        return obj;
    }

    /**
     * Builds characters with a keyed recurrence: it copies key and arm3dKey, mixes arc3dAut into
     * the first key char and arm3dRot into the third state char, then for each position derives
     * the next key char from the state and XORs it with seedDat and the static seeds. The result
     * has as many chars as seedDat.
     */
    private static String mix(char[] arm3dKey, char arc3dAut, int arm3dRot, char[] seedDat, char[] key) {
        // DecipherState.index and lastChar are shared statics, so the lock keeps concurrent calls
        // from interleaving their updates.
        synchronized (DecipherState.lock) {
            // Working on clones leaves the caller's arrays unchanged.
            final char[] keyState = (char[])key.clone();
            final char[] state = (char[])arm3dKey.clone();
            keyState[0] = ((char)(keyState[0] ^ arc3dAut));
            state[2] += ((char)arm3dRot);
            final int length = seedDat.length;
            final char[] result = new char[length];
            DecipherState.index = 0;
            while (DecipherState.index < length) {
                final int n = (DecipherState.index + 2) % 4;
                final int n2 = (DecipherState.index + 3) % 4;
                DecipherState.lastChar = (char)((keyState[DecipherState.index % 4] * '\u7fce' + state[n]) % '\uffff');
                state[n2] = (char)((keyState[n2] * '\u7fce' + state[n]) / '\uffff');
                keyState[n2] = DecipherState.lastChar;
                result[DecipherState.index] = (char)(seedDat[DecipherState.index] ^ keyState[n2] ^ seedLong ^ seedInt ^ seedChar);
                ++DecipherState.index;
            }
            return new String(result);
        }
    }

}
