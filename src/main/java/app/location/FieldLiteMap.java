/*
 * LinkedHashMap that keeps insertion order, rejects null keys and values, and can be frozen. Each
 * mutating override checks the mutable flag and throws UnsupportedOperationException when it is
 * false. Only the shared empty instance is frozen here. Equality and hashing treat byte-array
 * values by content, so maps that hold equal arrays under the same keys compare and hash alike.
 */
package app.location;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.google.common.base.Preconditions;
import com.google.protobuf.Internal;

public final class FieldLiteMap<K, V> extends LinkedHashMap<K, V> {

    private static final FieldLiteMap<?, ?> EMPTY;
    /**
     * Both constructors set this to true, and clear, put, putAll and remove read it before any
     * change.
     */
    boolean mutable;

    static {
        FieldLiteMap<?, ?> empty = new FieldLiteMap<>();
        EMPTY = empty;
        // The flag is set after construction because the constructor sets mutable to true.
        empty.mutable = false;
    }

    FieldLiteMap() {
        this.mutable = true;
    }

    FieldLiteMap(Map<K, V> map) {
        super(map);
        this.mutable = true;
    }

    public static <K, V> FieldLiteMap<K, V> emptyMap() {
        // One instance serves every K and V because it can never hold entries.
        return (FieldLiteMap<K, V>) EMPTY;
    }

    public final Set<Map.Entry<K, V>> entrySet() {
        // An empty map returns the immutable empty set instead of a live view of its own entries.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    public final void clear() {
        if (this.mutable) {
            super.clear();
            return;
        }
        throw new UnsupportedOperationException();
    }

    public final V put(K k, V v) {
        if (this.mutable) {
            Preconditions.checkNotNull(k);
            Preconditions.checkNotNull(v);
            return super.put(k, v);
        }
        throw new UnsupportedOperationException();
    }

    public final void putAll(Map<? extends K, ? extends V> map) {
        if (this.mutable) {
            // Every key and value is checked before anything is copied, so a single null aborts
            // with NullPointerException and leaves the map unchanged.
            Iterator<? extends K> it = map.keySet().iterator();
            while (it.hasNext()) {
                K next = it.next();
                Preconditions.checkNotNull(next);
                Preconditions.checkNotNull(map.get(next));
            }
            super.putAll(map);
            return;
        }
        throw new UnsupportedOperationException();
    }

    public final V remove(Object obj) {
        if (this.mutable) {
            return super.remove(obj);
        }
        throw new UnsupportedOperationException();
    }

    // Byte array values are compared by content, all other values with equals().
    public final boolean equals(Object other) {
        if (other instanceof Map) {
            Map map = (Map) other;
            if (this == map) {
                return true;
            }
            // Once the sizes match, finding each of this map's keys in the other map proves that
            // both hold the same keys.
            if (size() != map.size()) {
                return false;
            }
            for (Map.Entry<K, V> entry : entrySet()) {
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object otherValue = map.get(entry.getKey());
                boolean same = value instanceof byte[] && otherValue instanceof byte[]
                        ? Arrays.equals((byte[]) value, (byte[]) otherValue) : value.equals(otherValue);
                if (!same) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private static int hashCodeOf(Object obj) {
        // Hashing arrays by content matches the content comparison in equals, so maps with equal
        // arrays also get equal hashes.
        if (obj instanceof byte[]) {
            return Internal.hashCode((byte[]) obj);
        }
        if (!(obj instanceof Internal.EnumLite)) {
            return obj.hashCode();
        }
        throw new UnsupportedOperationException();
    }

    public final int hashCode() {
        int hashCode = 0;
        for (Map.Entry<K, V> entry : entrySet()) {
            // Each entry adds its key hash XOR its value hash, so entry order does not matter:
            // hash pairs 3,5 and 1,1 give 6 plus 0, which is 6.
            hashCode += hashCodeOf(entry.getKey()) ^ hashCodeOf(entry.getValue());
        }
        return hashCode;
    }
}
