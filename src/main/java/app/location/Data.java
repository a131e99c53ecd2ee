/*
 * Holds a map from Key objects to values, with keys matched by identity, so two Key instances with
 * the same name stay distinct. Builder records changes against a base Data: puts go into a pending
 * map that is created on first use, removals copy the base without the key, and build merges the
 * base entries that were not overridden into the pending map. equals and hashCode compare entries
 * by key identity and by value equality.
 */
package app.location;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;

public final class Data {
    public static final Data EMPTY = new Data(new IdentityHashMap<>());
    public final IdentityHashMap<Key<?>, Object> map;

    /**
     * Delegates to the private constructor and leaves the byte argument unused; Builder uses this
     * form to wrap the maps it produces.
     */
    Data(IdentityHashMap map, byte b) {
        this(map);
    }

    /**
     * Key does not override equals or hashCode, so each instance is its own key; the name shows up
     * only in toString.
     */
    public static final class Key<T> {
        private final String name;

        public Key(String name2) {
            this.name = name2;
        }

        @Override
        public final String toString() {
            return this.name;
        }
    }

    public static final class Builder {
        /**
         * Null until the first put, and set back to null by build; it holds only entries added
         * since the last build.
         */
        private IdentityHashMap<Key<?>, Object> map;
        private Data original;

        private Builder(Data base) {
            this.original = base;
        }

        public Builder(Data base, byte b) {
            this(base);
        }

        /**
         * A later put of the same key overwrites the earlier one, and pending values take
         * precedence over the base's values at build time.
         */
        public final <T> Builder put(Key<T> key, T value) {
            if (this.map == null) {
                this.map = new IdentityHashMap<>(1);
            }
            this.map.put(key, value);
            return this;
        }

        public final <T> Builder remove(Key<T> key) {
            // The base map is copied rather than changed, so the base Data, which may be EMPTY or
            // another shared instance, keeps its entries.
            if (this.original.map.containsKey(key)) {
                IdentityHashMap<Key<?>, Object> originalEntries = new IdentityHashMap<>(this.original.map);
                originalEntries.remove(key);
                this.original = new Data(originalEntries, (byte) 0);
            }
            // The key must also leave the pending map, or build would add it back.
            IdentityHashMap<Key<?>, Object> pending = this.map;
            if (pending != null) {
                pending.remove(key);
            }
            return this;
        }

        /**
         * Example: base {a=1,b=2}, then put(b,3) and put(c,4) give pending {b=3,c=4}; the merge
         * adds a=1 but skips b, which yields {a=1,b=3,c=4}.
         */
        public final Data build() {
            IdentityHashMap<Key<?>, Object> identityHashMap = this.map;
            if (identityHashMap != null) {
                for (Map.Entry entry : this.original.map.entrySet()) {
                    if (!identityHashMap.containsKey(entry.getKey())) {
                        identityHashMap.put((Key) entry.getKey(), entry.getValue());
                    }
                }
                // The pending map becomes the new Data's map and is dropped from the builder, so a
                // later put starts a fresh map instead of changing the Data already returned. With
                // no pending changes, the base is returned unchanged.
                this.original = new Data(identityHashMap, (byte) 0);
                this.map = null;
            }
            return this.original;
        }
    }

    /**
     * Starts from EMPTY. Because remove copies before changing anything and build writes only into
     * the pending map, EMPTY's map is left unchanged.
     */
    public static Builder builder() {
        return new Builder(EMPTY, (byte) 0);
    }

    private Data(IdentityHashMap<Key<?>, Object> map2) {
        this.map = map2;
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean valuesEqual;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Data otherData = (Data) obj;
        // Comparing sizes first means the loop only has to confirm that each of this map's keys is
        // present in the other map with an equal value.
        if (this.map.size() != otherData.map.size()) {
            return false;
        }
        for (Map.Entry<Key<?>, Object> entry : this.map.entrySet()) {
            if (!otherData.map.containsKey(entry.getKey())) {
                return false;
            }
            Object thisValue = entry.getValue();
            Object otherValue = otherData.map.get(entry.getKey());
            // The same reference, including both null, counts as equal; otherwise a null value on
            // this side makes the entry unequal.
            if (thisValue == otherValue) {
                valuesEqual = true;
            } else {
                valuesEqual = thisValue != null && thisValue.equals(otherValue);
            }
            if (!valuesEqual) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sums the per-entry hashes so the result does not depend on iteration order. Each entry
        // hashes as the array [key, value], and the key contributes its identity hash.
        int hash = 0;
        for (Map.Entry<Key<?>, Object> entry : this.map.entrySet()) {
            hash += Arrays.hashCode(new Object[]{entry.getKey(), entry.getValue()});
        }
        return hash;
    }
}
