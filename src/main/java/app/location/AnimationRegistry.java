/*
 * Keeps clearable entries in insertion order by key; clearing calls clear on each entry, then
 * empties the map.
 */
package app.location;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnimationRegistry {
    final Map<String, ClearableEntry> animationsMap = new LinkedHashMap<>();


    public final void clearAnimations() {
        for (ClearableEntry i : animationsMap.values()) {
            i.clear();
        }
        animationsMap.clear();
    }
}
