/*
 * Computes a matcher's signature bytes on demand and holds them only weakly, so the garbage
 * collector may drop them and a later call recomputes them.
 */
package app.location;

import java.lang.ref.WeakReference;

abstract class LazySignatureMatcher extends SignatureMatcher {
   private static final WeakReference EMPTY_REFERENCE = new WeakReference(null);
   private WeakReference cachedBytes;

   LazySignatureMatcher(byte[] data) {
      super(data);
      this.cachedBytes = EMPTY_REFERENCE;
   }

   final byte[] getSignatureBytes() {
      // The lock stops two threads from both passing the null check. A reference that was never
      // set and one that was collected both read as null, and either case triggers
      // computeSignatureBytes.
      synchronized (this) {
         byte[] data = (byte[])this.cachedBytes.get();
         if (data == null) {
            data = this.computeSignatureBytes();
            WeakReference reference = new WeakReference(data);
            this.cachedBytes = reference;
         }

         return data;
      }
   }

   protected abstract byte[] computeSignatureBytes();
}
