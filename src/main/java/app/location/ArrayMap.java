/*
 * Adds bulk insertion and the three Map views on top of setTransitionListener's storage. The views
 * come from one ArrayMap$4 adapter, which is created on first request and kept in the read field.
 * Each view object is then created once and cached on that adapter. Repeated keySet, values or
 * entrySet calls therefore return the same instance, which reaches this map through the adapter.
 */
package app.location;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMap<K, V> extends setTransitionListener<K, V> implements Map<K, V> {
    private setState<K, V> read;

    public ArrayMap() {
    }

    public ArrayMap(int base) {
        super(base);
    }

    public ArrayMap(setTransitionListener map) {
        super(map);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // read gets the current access$001 plus the incoming entry count before any put, e.g. 4
        // held and 3 incoming gives 7. Keys already present are still counted.
        read(this.access$001 + map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public final boolean _access$001_2(Collection<?> collection) {
        return setState.read(this, collection);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        // One adapter serves all three views, so whichever view is asked for first creates it.
        if (this.read == null) {
            this.read = new ArrayMap$4(this);
        }
        setState<K, V> collection = this.read;
        if (collection.access$001 == null) {
            collection.access$001 = collection.new IconCompatParcelizer();
        }
        return collection.access$001;
    }

    @Override
    public Set<K> keySet() {
        if (this.read == null) {
            this.read = new ArrayMap$4(this);
        }
        setState<K, V> collection = this.read;
        if (collection.read == null) {
            collection.read = collection.new read();
        }
        return collection.read;
    }

    @Override
    public Collection<V> values() {
        if (this.read == null) {
            this.read = new ArrayMap$4(this);
        }
        setState<K, V> collection = this.read;
        if (collection.RemoteActionCompatParcelizer == null) {
            collection.RemoteActionCompatParcelizer = collection.new RemoteActionCompatParcelizer();
        }
        return collection.RemoteActionCompatParcelizer;
    }
}
