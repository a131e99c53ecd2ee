/*
 * Exception that carries a status for each queried connection key and builds its message on
 * demand. getMessage writes one "name: status" entry per key and adds a prefix that depends on
 * whether every status is non-zero.
 */
package app.location;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class UnavailableApiException extends Exception {
    private final CompactMap availabilityMap;

    public UnavailableApiException(CompactMap statuses) {
        availabilityMap = statuses;
    }

    @Override
    public final String getMessage() {
        List list = new ArrayList();
        // The flag starts true and is cleared by any status code of 0; with codes 0 and 7 it ends
        // false, so "Some" is chosen. An empty map leaves it true, and the message is just the
        // "None" prefix.
        boolean noneAvailable = true;

        for (ConnectionKey key : (Set<ConnectionKey>) availabilityMap.keySet()) {
            ConnectionStatus availability = (ConnectionStatus) availabilityMap.get(key);
            // A key mapped to null aborts building the message with an exception instead of
            // listing it.
            if (availability == null) {
                throw new NullPointerException("null reference");
            }
            // a non-zero status code marks the API as unavailable
            noneAvailable &= availability.statusCode != 0;
            list.add((new StringBuilder()).append(key.api.name).append(": ").append(String.valueOf(availability)).toString());
        }

        StringBuilder result = new StringBuilder();
        if (noneAvailable) {
            result.append("None of the queried APIs are available. ");
        } else {
            result.append("Some of the queried APIs are unavailable. ");
        }

        result.append(TextUtils.join("; ", list));
        return result.toString();
    }
}
