/*
 * Forwards each abstract hook of setState to one owning ArrayMap, so setState's views act on that
 * map's own fields: its count, slot reads, key and value lookup, put, value replacement at an
 * index, removal by index and clear all land on the map.
 */
package app.location;

import java.util.Map;

/**
 * Adapter that gives setState access to the storage of one ArrayMap.
 */
final class ArrayMap$4 extends setState {

    final ArrayMap this$0;

    ArrayMap$4(ArrayMap map) {
        this.this$0 = map;
    }

    @Override
    protected final int IconCompatParcelizer() {
        return this.this$0.access$001;
    }

    @Override
    protected final Object write(int i, int i2) {
        // Two slots per index: for i=3, i2=0 reads slot 6 and i2=1 reads slot 7.
        return this.this$0.write[(i << 1) + i2];
    }

    @Override
    protected final int RemoteActionCompatParcelizer(Object key) {
        setTransitionListener map = this.this$0;
        // A null key has no hashCode to pass, so it takes the separate _access$001 lookup.
        return key == null ? map._access$001() : map.IconCompatParcelizer(key, key.hashCode());
    }

    @Override
    protected final int read(Object value) {
        return this.this$0.RemoteActionCompatParcelizer(value);
    }

    @Override
    protected final Map write() {
        return this.this$0;
    }

    @Override
    protected final void read(Object key, Object value) {
        this.this$0.put(key, value);
    }

    @Override
    protected final Object _access$001(int i, Object value) {
        return this.this$0.IconCompatParcelizer(i, value);
    }

    @Override
    protected final void write(int i) {
        this.this$0.write(i);
    }

    @Override
    protected final void RemoteActionCompatParcelizer() {
        this.this$0.clear();
    }
}
