/*
 * Lists the two matchers from GoogleSignatureSet in a fixed array that is built once when the
 * class loads.
 */
package app.location;

final class KnownSignatures {
   static final SignatureMatcher[] SIGNATURES;

   static {
      SignatureMatcher[] signatures = new SignatureMatcher[]{GoogleSignatureSet.FIRST, GoogleSignatureSet.SECOND};
      SIGNATURES = signatures;
   }
}
