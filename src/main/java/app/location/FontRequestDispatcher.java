/*
 * Routes a font fetch result to a callback on the handler's thread. A result code of zero posts a
 * runnable that delivers the typeface, and any other code posts one that delivers that code as the
 * failure reason. The callback and handler are fixed at construction, so every dispatch reaches
 * the same listener.
 */
package app.location;

import android.graphics.Typeface;
import android.os.Handler;

final class FontRequestDispatcher {
    private final FontResources.Callback callback;
    private final Handler handler;

    FontRequestDispatcher(FontResources.Callback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    final void dispatch(FontFetcher.Result result) {
        // Zero is the only success value; a code of 3, for example, takes the else branch and
        // later reaches onLoadFailed(3).
        boolean isSuccess = result.resultCode == 0;
        if (isSuccess) {
            Typeface typeface = result.typeface;
            FontResources.Callback localCallback = callback;
            handler.post(new FontSuccessRunnable(this, localCallback, typeface));
        } else {
            int statusCode = result.resultCode;
            FontResources.Callback localCallback = callback;
            handler.post(new FontErrorRunnable(this, localCallback, statusCode));
        }
    }
}
