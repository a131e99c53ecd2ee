/*
 * Cache key built from either a URL or a non-empty string, plus a settings provider. Its spec (the
 * string if given, else the URL's toString) drives equality, hashing and the digest bytes.
 * Equality compares spec text and settings, so a URL key and a string key with the same text are
 * equal. The hash and the digest bytes are computed lazily and kept in fields.
 */
package app.location;

import android.text.TextUtils;

import java.net.URL;
import java.security.MessageDigest;

public class UrlKey implements CacheKey {
    public URL altUrl;
    private int hashCache;
    private volatile byte[] bytesCache;
    public String altString;
    public final URL url;
    public final String urlString;
    public final SettingsProvider settings;

    public UrlKey(URL url) {
        this(url, SettingsProvider.DEFAULT);
    }

    public UrlKey(String str) {
        this(str, SettingsProvider.DEFAULT);
    }

    /**
     * Keys built here have a null urlString, so getSpec falls back to url.toString().
     */
    private UrlKey(URL url, SettingsProvider settingsProvider) {
        if (url == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.url = url;
        this.urlString = null;
        if (settingsProvider == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.settings = settingsProvider;
    }

    /**
     * TextUtils.isEmpty rejects both null and the empty string, so every string-based key has
     * usable spec text.
     */
    private UrlKey(String str, SettingsProvider settingsProvider) {
        this.url = null;
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.urlString = str;
        if (settingsProvider == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.settings = settingsProvider;
    }

    /**
     * Prefers the stored string and otherwise converts the URL on each call.
     */
    private String getSpec() {
        String str = this.urlString;
        if (str == null) {
            URL url = this.url;
            if (url == null) {
                throw new NullPointerException("Argument must not be null");
            }
            str = url.toString();
        }
        return str;
    }

    @Override
    public String toString() {
        return getSpec();
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The bytes are computed on first use. Concurrent first calls may each compute them, but
        // they produce equal contents from the same spec.
        if (this.bytesCache == null) {
            this.bytesCache = getSpec().getBytes(CacheKey.CHARSET);
        }
        messageDigest.update(this.bytesCache);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof UrlKey) {
            UrlKey urlKey = (UrlKey) obj;
            // Repeats the getSpec logic for both keys, so the comparison is by string text and
            // never uses URL.equals.
            String specString = this.urlString;
            if (specString == null) {
                URL url = this.url;
                if (url == null) {
                    throw new NullPointerException("Argument must not be null");
                }
                specString = url.toString();
            }
            String spec2 = urlKey.urlString;
            if (spec2 == null) {
                URL url2 = urlKey.url;
                if (url2 == null) {
                    throw new NullPointerException("Argument must not be null");
                }
                spec2 = url2.toString();
            }
            if (specString.equals(spec2) && this.settings.equals(urlKey.settings)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero marks a hash not yet computed, so a real hash of 0 is recomputed on every call. For
        // example, a spec hash of 10 and a settings hash of 5 give 10*31+5 = 315.
        if (this.hashCache == 0) {
            this.hashCache = (getSpec().hashCode() * 31) + this.settings.hashCode();
        }
        return this.hashCache;
    }
}
