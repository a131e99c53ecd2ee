package app.location;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Key of a cached image: it adds itself to the digest that names the cache entry, as bytes in CHARSET.
 */
public interface CacheKey {
    /**
     * Keys write their text in this charset, so equal keys digest alike.
     */
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}
