/*
 * Base for matchers that compare a known signature with one offered by a VersionedService. The
 * hash of the 25 bytes given at construction serves as both version and hash code. Equality first
 * compares versions, then fetches the other side's certificate bytes and compares them with
 * getSignatureBytes.
 */
package app.location;

import android.os.RemoteException;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

abstract class SignatureMatcher extends CertDataStub {
   private final int signatureHash;

   protected SignatureMatcher(byte[] signatureBytes) {
      // Exactly 25 bytes are required, and any other length fails the precondition.
      Preconditions.checkArgument(signatureBytes.length == 25);
      this.signatureHash = Arrays.hashCode(signatureBytes);
   }

   protected static byte[] toBytes(String signatureString) {
      try {
         // ISO-8859-1 maps each char below 256 to one byte, so a string of n chars gives n bytes.
         // Every Java platform must support this charset, so the catch is not normally reached.
         return signatureString.getBytes("ISO-8859-1");
      } catch (UnsupportedEncodingException e) {
         throw new AssertionError(e);
      }
   }

   abstract byte[] getSignatureBytes();

   public final boolean equals(Object other) {
      if (other != null && other instanceof VersionedService) {
         try {
            VersionedService otherStub = (VersionedService)other;
            // The cheap version check rejects mismatched hashes before any certificate fetch.
            // Equal hashes still need the byte comparison, because different arrays can share a
            // hash.
            if (otherStub.getVersion() != this.signatureHash) {
               return false;
            } else {
               ObjectWrapper otherWrapper = otherStub.getCertificates();
               if (otherWrapper == null) {
                  return false;
               } else {
                  byte[] otherBytes = (byte[]) CertificateConverter.unwrap(otherWrapper);
                  return Arrays.equals(this.getSignatureBytes(), otherBytes);
               }
            }
         } catch (RemoteException e) {
            // A remote failure counts as no match.
            Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
            return false;
         }
      } else {
         return false;
      }
   }

   public final ObjectWrapper getCertificates() {
      return CertificateConverter.wrap(this.getSignatureBytes());
   }

   public final int getVersion() {
      return this.signatureHash;
   }

   public final int hashCode() {
      return this.signatureHash;
   }
}
