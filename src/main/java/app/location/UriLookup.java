package app.location;

import android.net.Uri;
import android.util.ArrayMap;

/**
 * Looks up flag values in a map keyed by source and then by flag name.
 */
public final class UriLookup implements UriResolver {
    /**
     * Outer key is the source's string form, inner key is the possibly prefixed flag name; may be
     * null, in which case every lookup yields null.
     */
    private final ArrayMap<String, ArrayMap<String, String>> cache;

    UriLookup(final ArrayMap<String, ArrayMap<String, String>> cache) {
        this.cache = cache;
    }

    /**
     * Looks up the value stored for the given source under {@code flagName} prefixed with {@code str}.
     *
     * @param reference The source URI; when present it takes precedence over {@code referenceString}.
     * @param referenceString An alternative string representation of the source.
     * @param str A prefix for the flag name, or {@code null} for none.
     * @param flagName The flag's name within the source.
     * @return The stored value, or {@code null} when none exists.
     */
    @Override
    public final String resolve(final Uri reference, final String referenceString, final String str, final String flagName) {
        final ArrayMap<String, String> data;
        if (cache == null) {
            data = null;
        } else if (reference != null) {
            data = cache.get(reference.toString());
        } else if (referenceString != null) {
            data = cache.get(referenceString);
        } else {
            data = null;
        }
        if (data == null) return null;
        // Prefix and name are joined with no separator, so prefix "a." and name "b" look up "a.b".
        return data.get(str == null ? flagName : str + flagName);
    }
}
