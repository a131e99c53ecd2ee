/*
 * Base type for values that expose a string key and a list of string tags.
 */
package app.location;

import java.util.List;

public abstract class TaggedKey {

    public TaggedKey() {
        super();
    }

    public abstract String getKey();

    public abstract List<String> getTags();
}
