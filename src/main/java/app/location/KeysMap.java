/*
 * Holds at most 64 string attributes under trimmed, length-capped keys, with values trimmed and
 * capped to the same length. Every access locks on the instance, and getAttributes returns an
 * unmodifiable copy, so later writes do not show in a map already returned. Once 64 keys are
 * stored, existing keys can still be updated, but new keys are dropped and
 * AttributeLogger.getInstance is called.
 */
package app.location;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class KeysMap {
    private final int maxAttributes;
    private final Map<String, String> attributes = new HashMap();
    private final int maxLength;

    /**
     * The argument caps both key and value length; the key count limit stays at 64.
     */
    public KeysMap(int i) {
        this.maxAttributes = 64;
        this.maxLength = i;
    }

    public final Map<String, String> getAttributes() {
        HashMap hashMap;
        synchronized (this) {
            hashMap = new HashMap(this.attributes);
        }
        return Collections.unmodifiableMap(hashMap);
    }

    public final boolean addAttribute(String str, String str2) {
        synchronized (this) {
            String normalizeKey = normalizeKey(str);
            // At capacity an existing key may still be overwritten, since replacing it does not
            // grow the map.
            if (this.attributes.size() < this.maxAttributes || this.attributes.containsKey(normalizeKey)) {
                String max = max(str2);
                // Returns false when the stored value already equals the capped new one. A new key
                // with a null value also ends here: the missing key yields null and max(null) is
                // null, so nothing is stored.
                if (Intrinsics.areEqual(this.attributes.get(normalizeKey), max)) {
                    return false;
                }
                Map<String, String> map = this.attributes;
                // For an existing key, a null value is stored as an empty string.
                if (str2 == null) {
                    max = "";
                }
                map.put(normalizeKey, max);
                return true;
            }
            AttributeLogger.getInstance();
            return false;
        }
    }

    public final void addAttributes(Map<String, String> map) {
        synchronized (this) {
            int i = 0;
            // Dropped keys are only counted, so the logger is reached at most once per call
            // however many are skipped.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String normalizeKey = normalizeKey(entry.getKey());
                if (this.attributes.size() < this.maxAttributes || this.attributes.containsKey(normalizeKey)) {
                    String value = entry.getValue();
                    Map<String, String> map2 = this.attributes;
                    if (value == null) {
                        value = "";
                    } else {
                        value = max(value);
                    }
                    map2.put(normalizeKey, value);
                } else {
                    i++;
                }
            }
            if (i > 0) {
                AttributeLogger.getInstance();
            }
        }
    }

    /**
     * Trims, then truncates to maxLength: with maxLength 5, " abcdefg " becomes "abcde". A null
     * key throws.
     */
    private String normalizeKey(String str) {
        if (str != null) {
            str = str.trim();
            int length = str.length();
            int i = this.maxLength;
            if (length > i) {
                return str.substring(0, i);
            }
            return str;
        }
        throw new IllegalArgumentException("Custom attribute key must not be null.");
    }

    /**
     * Same trimming and truncation as normalizeKey, but null is returned as null instead of
     * throwing.
     */
    private String max(String str) {
        if (str != null) {
            str = str.trim();
            int length = str.length();
            int i = this.maxLength;
            if (length > i) {
                return str.substring(0, i);
            }
            return str;
        }
        return null;
    }
}
