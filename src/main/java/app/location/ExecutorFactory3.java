/*
 * Supplies a single-thread executor whose tasks log their exceptions instead of throwing, and
 * nests a handler for map fields held as MapFieldData. The handler casts its Object arguments to
 * MapFieldData or MapEntryInfo and sizes a map as one length-delimited record per entry. Its
 * isMutable flag decides whether a map is edited in place or copied first, and toImmutable clears
 * that flag without copying.
 */
package app.location;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorFactory3 implements InstanceSource<Executor> {
    @Override
    public final Object provide() {
        // Each call builds a new worker thread, so callers wanting one shared worker must keep the
        // returned object.
        return new SafeExecutor(Executors.newSingleThreadExecutor());
    }

    public static final class MapFactory implements MapFieldHandler {
        static final ExecutorFactory3 FACTORY = new ExecutorFactory3();

        @Override
        public final Map<?, ?> asMutableMap(Object source) {
            return (MapFieldData) source;
        }

        @Override
        public final MapEntryInfo.Metadata<?, ?> getMetadata(Object defaultInstance) {
            return ((MapEntryInfo) defaultInstance).metadata;
        }

        @Override
        public final Map<?, ?> asMap(Object mapField) {
            return (MapFieldData) mapField;
        }

        @Override
        public final int getSerializedSize(int number, Object a, Object b) {
            AbstractMap map = (MapFieldData) a;
            MapEntryInfo metadata = (MapEntryInfo) b;
            if (map.isEmpty()) {
                return 0;
            }
            int result = 0;
            for (Map.Entry<?, ?> entry : ((Set<Map.Entry<?, ?>>) map.entrySet())) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                // Each entry adds the tag size for number plus a length prefix over the key as
                // field 1 and the value as field 2; two entries add this sum twice.
                result += WireSizes.tagSize(number) + WireSizes.lengthDelimitedSize(FieldSizes.elementSize(metadata.metadata.keyType, 1, key) + FieldSizes.elementSize(metadata.metadata.valueType, 2, value));
            }

            return result;
        }

        @Override
        public final boolean isImmutable(Object map) {
            return !((MapFieldData) map).isMutable;
        }

        @Override
        public final Object mergeFrom(Object a, Object b) {
            MapFieldData first = (MapFieldData) a;
            MapFieldData second = (MapFieldData) b;
            // With an empty second map, first comes back unchanged, even when frozen.
            if (!second.isEmpty()) {
                if (!first.isMutable) {
                    // A frozen map is never edited: it is swapped for a fresh map or a copy, so
                    // callers must use the returned object.
                    first = first.isEmpty() ? new MapFieldData<>() : new MapFieldData<>(first);
                }
                if (!first.isMutable) {
                    throw new UnsupportedOperationException();
                }
                if (!second.isEmpty()) {
                    first.putAll(second);
                }
            }
            return first;
        }

        @Override
        public final Object newMapField() {
            AbstractMap map = MapFieldData.emptyMapField();
            return map.isEmpty() ? new MapFieldData<>() : new MapFieldData<>(map);
        }

        /**
         * Freezes in place and returns the same object, so later mergeFrom calls copy it before
         * adding entries.
         */
        @Override
        public final Object toImmutable(Object builder) {
            ((MapFieldData) builder).isMutable = false;
            return builder;
        }
    }
}
