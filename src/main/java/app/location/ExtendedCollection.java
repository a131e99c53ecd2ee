/*
 * Collection type that can also hand back its elements as a Set through asSet.
 */
package app.location;

import java.util.Collection;
import java.util.Set;

public interface ExtendedCollection<E> extends Collection<E> {
    Set<E> asSet();
}
