/*
 * Holds a loaded typeface so that, once it is posted to a handler, it hands the typeface to the
 * font callback on that handler's thread.
 */
package app.location;

import android.graphics.Typeface;

final class FontSuccessRunnable implements Runnable {
    final FontRequestDispatcher dispatcher;
    final FontResources.Callback callback;
    final Typeface typeface;

    FontSuccessRunnable(FontRequestDispatcher dispatcher, FontResources.Callback callback, Typeface typeface) {
        this.dispatcher = dispatcher;
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        callback.onTypefaceLoaded(typeface);
    }
}
