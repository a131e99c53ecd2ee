/*
 * Operations on a map field object: create, merge, freeze, test immutability, and read its data,
 * metadata and serialized size.
 */
package app.location;

import java.util.Map;

public interface MapFieldHandler {
    int getSerializedSize(int i, Object obj, Object obj2);

    Map<?, ?> forMapData(Object obj);

    MapEntry.Metadata<?, ?> forMapMetadata(Object obj);

    Map<?, ?> forMutableMapData(Object obj);

    boolean isImmutable(Object obj);

    Object mergeFrom(Object obj, Object obj2);

    Object newMapField();

    Object toImmutable(Object obj);
}
