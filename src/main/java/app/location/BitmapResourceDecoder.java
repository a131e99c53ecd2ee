/*
 * Wraps the bitmap held by a source in a resource tied to the shared bitmap pool, and reports that
 * it handles any source.
 */
package app.location;

import android.graphics.Bitmap;

public final class BitmapResourceDecoder implements ResourceDecoder {
   private final BitmapPool bitmapPool;

   public BitmapResourceDecoder(BitmapPool bitmapPool) {
      this.bitmapPool = bitmapPool;
   }

   @Override
   public final Resource decode(Object source, int width, int height, DecodeOptions options) {
      // A source that is not a BitmapSource makes this cast throw ClassCastException.
      Bitmap bitmap = ((BitmapSource) source).getBitmap();
      BitmapPool bitmapPool = this.bitmapPool;
      // A source without a bitmap yields null instead of a resource.
      if (bitmap == null) {
         return null;
      }
      return new BitmapResource(bitmap, bitmapPool);
   }

   @Override
   public final boolean handles(Object source, DecodeOptions options) {
      return true;
   }
}
