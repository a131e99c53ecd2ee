/*
 * Holds one key/value pair together with the wire field types of key and value. The constructor
 * builds a Metadata from the same four arguments, and that public Metadata is the only way the
 * shown code exposes the key, value and their types.
 */
package app.location;

import com.google.protobuf.WireFormat;

public final class MapEntry<K, V> {
    private final K key;
    public final Metadata<K, V> metadata;
    private final V value;

    public static final class Metadata<K, V> {
        public final WireFormat.FieldType keyType;
        public final K key;
        public final WireFormat.FieldType valueType;
        public final V value;

        public Metadata(WireFormat.FieldType keyType, K k, WireFormat.FieldType valueType, V v) {
            this.keyType = keyType;
            this.key = k;
            this.valueType = valueType;
            this.value = v;
        }
    }

    public MapEntry(WireFormat.FieldType keyType, K k, WireFormat.FieldType valueType, V v) {
        this.metadata = new Metadata<>(keyType, k, valueType, v);
        this.key = k;
        this.value = v;
    }
}
