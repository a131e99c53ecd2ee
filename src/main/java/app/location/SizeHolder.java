/*
 * Keeps one DefaultSizeSpec, created at class load, which every get call returns.
 */
package app.location;

final class SizeHolder {
   private static final SizeSpec size = new DefaultSizeSpec();

   static SizeSpec get() {
      return size;
   }
}
