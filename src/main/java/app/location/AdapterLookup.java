/*
 * Resolves the TypeConverter for a Class and remembers the answer in an open-addressed hash table
 * keyed by Class identity. find probes the table first. On a miss it keeps converters whose
 * supported type matches the query or is a supertype of it, then drops any survivor that is a
 * supertype of another, and caches the single winner, or null when nothing fits. The table is
 * copy-on-write, and pruning works on throwaway AdapterLookup copies, so this instance's
 * converters array is never changed.
 */
package app.location;

public final class AdapterLookup {

    /**
     * Power-of-two table of cached results that find replaces as a whole rather than editing;
     * slots fill by linear probing from hashCode & (length - 1).
     */
    private Entry[] entries;

    final TypeConverter[] converters;

    /**
     * Cache slot pairing a lookup key with its resolved converter; the converter may be null, so
     * misses are remembered as well.
     */
    static final class Entry {

        final TypeConverter converter;

        final Class<?> type;

        Entry(Class<?> cls, TypeConverter converter) {
            this.type = cls;
            this.converter = converter;
        }
    }

    AdapterLookup(TypeConverter[] converters) {
        this.converters = converters;
        // The size must stay a power of two because find masks the hash with length - 1.
        this.entries = new Entry[16];
    }

    /**
     * Throws IllegalStateException when unrelated candidates remain, e.g. type implements A and B
     * and converters exist only for A and for B: neither type is assignable from the other, so
     * both survive pruning.
     */
    public final TypeConverter find(Class<?> type) {
        Entry[] entries = this.entries;
        int length = entries.length;
        int readerPosition = 0;
        int i = 0;
        boolean z;
        if (type == null) {
            z = false;
        } else {
            // Example: with 16 slots a hash of 37 starts at 37 & 15 = 5; if slots 5 and 6 are
            // taken, the key lands in slot 7.
            i = type.hashCode() & (length - 1);
            z = true;
        }
        // Probe the cache; a null type and a wrap past the end both continue at slot 0.
        while (true) {
            if (z) {
                Entry entry = entries[i];
                // An empty slot ends the probe on a miss, and i keeps that slot for the insert
                // below.
                if (entry == null) {
                    break;
                }
                if (entry.type == type) {
                    return entry.converter;
                }
                i++;
                z = i < length;
            } else {
                i = 0;
                z = true;
            }
        }
        TypeConverter[] converters = this.converters;
        int readerPosition2 = converters.length;
        AdapterLookup adapterLookup = this;
        TypeConverter converter = null;
        int i2 = readerPosition2;
        while (true) {
            readerPosition2--;
            if (readerPosition2 >= 0) {
                TypeConverter candidate = converters[readerPosition2];
                Class<?> supportedType = candidate.getSupportedType();
                if (supportedType == type) {
                    converter = candidate;
                    break;
                }
                // Converters whose type is a supertype of the query stay; for a null query, any
                // converter with a non-null type stays.
                if (supportedType != null && (type == null || supportedType.isAssignableFrom(type))) {
                    continue;
                }
                // The downward scan stays correct because removing index r only shifts entries
                // above r.
                adapterLookup = adapterLookup.withoutAdapter(readerPosition2, null);
                converters = adapterLookup.converters;
                i2 = converters.length;
            } else {
                // A null query or no survivor leaves converter null unless an exact match was
                // found.
                if (type != null && i2 != 0) {
                    if (i2 == 1) {
                        converter = converters[0];
                    } else {
                        // Drop every converter whose type is a supertype of another remaining one.
                        int length2 = i2;
                        while (true) {
                            i2--;
                            if (i2 < 0) {
                                if (length2 == 1) {
                                    converter = converters[0];
                                    break;
                                }
                                StringBuilder sb = new StringBuilder();
                                sb.append("Unable to find best converter for type \"");
                                sb.append(type.getName());
                                sb.append("\" from remaining set: ");
                                for (int i4 = 0; i4 < length2; i4++) {
                                    TypeConverter remaining = converters[i4];
                                    Class<?> remainingType = remaining.getSupportedType();
                                    sb.append(remaining.getClass().getName());
                                    sb.append('[');
                                    sb.append(remainingType == null ? null : remainingType.getName());
                                    sb.append("], ");
                                }
                                throw new IllegalStateException(sb.toString());
                            }
                            Class<?> supportedType = converters[i2].getSupportedType();
                            int newLength = length2;
                            while (--length2 >= 0) {
                                if (length2 != i2 && converters[length2].getSupportedType().isAssignableFrom(supportedType)) {
                                    adapterLookup = adapterLookup.withoutAdapter(length2, null);
                                    converters = adapterLookup.converters;
                                    newLength = converters.length;
                                    i2 = newLength - 1;
                                }
                            }
                            length2 = newLength;
                        }
                    }
                }
                break;
            }
        }
        Entry entry2 = new Entry(type, converter);
        // Cloning leaves any array already read through entries unchanged while the new slot is
        // filled.
        Entry[] entryArr = (Entry[]) entries.clone();
        entryArr[i] = entry2;
        // A full table must grow, because the probe above only ends a miss on a null slot.
        while (true) {
            if (readerPosition >= length) {
                // Cache is full: rehash into a table of twice the size.
                int newLength = length << 1;
                Entry[] entryArr2 = new Entry[newLength];
                // Every slot is filled at this point, so each entry is reinserted; null keys again
                // probe from slot 0.
                for (int i6 = 0; i6 < length; i6++) {
                    Entry entry3 = entryArr[i6];
                    Class<?> cls = entry3.type;
                    int i7 = 0;
                    boolean z2 = false;
                    if (cls != null) {
                        i7 = cls.hashCode() & (newLength - 1);
                        z2 = true;
                    }
                    while (true) {
                        if (z2) {
                            if (entryArr2[i7] == null) {
                                entryArr2[i7] = entry3;
                                break;
                            }
                            i7++;
                            z2 = i7 < newLength;
                        } else {
                            i7 = 0;
                            z2 = true;
                        }
                    }
                }
                this.entries = entryArr2;
                break;
            } else {
                if (entryArr[readerPosition] == null) {
                    this.entries = entryArr;
                    break;
                }
                readerPosition++;
            }
        }
        return converter;
    }

    /**
     * Returns a new lookup with an empty cache whose converters are copied in order without index
     * i; a non-null removed receives the dropped converter in its first element.
     */
    private AdapterLookup withoutAdapter(int i, TypeConverter[] removed) {
        TypeConverter[] current = this.converters;
        int length = current.length;
        if (i >= length) {
            throw new IndexOutOfBoundsException();
        }
        if (removed != null) {
            removed[0] = current[i];
        }
        TypeConverter[] remaining = new TypeConverter[length - 1];
        int i2 = 0;
        for (int i3 = 0; i3 < length; i3++) {
            if (i3 != i) {
                remaining[i2] = current[i3];
                i2++;
            }
        }
        return new AdapterLookup(remaining);
    }
}
