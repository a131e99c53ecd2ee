/*
 * Map-like type whose map view links each key to a collection of values.
 */
package app.location;

import java.util.Collection;
import java.util.Map;

public interface MultiValueMap<K, V> {
    Map<K, Collection<V>> asMap();
}
