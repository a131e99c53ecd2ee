/*
 * Holds signature bytes given up front. Only the first 25 bytes feed the superclass hash, while
 * the full array is returned as the signature.
 */
package app.location;

import java.util.Arrays;

final class PrecomputedSignatureMatcher extends SignatureMatcher {
   private final byte[] signatureBytes;

   PrecomputedSignatureMatcher(byte[] data) {
      super(Arrays.copyOfRange(data, 0, 25));
      this.signatureBytes = data;
   }

   final byte[] getSignatureBytes() {
      return this.signatureBytes;
   }
}
