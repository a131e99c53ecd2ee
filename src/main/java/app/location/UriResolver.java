package app.location;

import android.net.Uri;

/**
 * Resolves flag values for a source identified by a URI or its string form.
 */
public interface UriResolver {
    /**
     * Provides the value of a flag.
     * The source is given by {@code reference} or, when that is {@code null}, by {@code refSrc}.
     * The looked-up name is {@code flagName} prefixed with {@code pubHead}.
     *
     * @param reference The source URI.
     * @param refSrc An alternative string representation of {@code reference}.
     * @param pubHead Prefix for the flag's name, or {@code null} for none.
     * @param flagName The name of the {@link ConfigFlag}.
     * @return The value, or {@code null} when none exists.
     */
    String resolve(Uri reference, String refSrc, String pubHead, String flagName);
}
