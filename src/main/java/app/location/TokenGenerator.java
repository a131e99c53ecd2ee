/*
 * Produces a random 22-character URL-safe token: 16 secure random bytes, 128 bits, encode to 22
 * Base64 characters without padding.
 */
package app.location;

import android.util.Base64;

import java.security.SecureRandom;

public final class TokenGenerator {
   private static final SecureRandom RANDOM = new SecureRandom();

   public static String generate() {
      byte[] bytes = new byte[16];
      RANDOM.nextBytes(bytes);
      // 11 = URL_SAFE | NO_WRAP | NO_PADDING
      return Base64.encodeToString(bytes, 11);
   }
}
