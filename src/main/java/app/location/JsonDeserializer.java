/*
 * Looks up provider entries by id and lists the ids it can supply.
 */
package app.location;

import java.util.Set;

public interface JsonDeserializer {
    Set<String> getAvailableIds();

    ProviderEntry get(String str);
}
