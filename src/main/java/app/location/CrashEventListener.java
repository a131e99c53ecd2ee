/*
 * Listens for analytics events and, for event code 3 with a bundle, queues an AnalyticsEventReport
 * on an executor. The report gets the application context, the crash listener, a name read from
 * the bundle under a key produced by decodeString, the timestampInMillis long and the params
 * sub-bundle. The static counters and key tables are shared by all instances. decodeString holds
 * StringDecoderState.lock while it works.
 */
package app.location;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.firebase.crash.FirebaseCrash;

import java.util.concurrent.ExecutorService;

final class CrashEventListener implements EventConnector.Listener
{
    private static int counter;
    private final ExecutorService executor;
    private final FirebaseCrash.RemoteActionCompatParcelizer listener;
    private static int charOffset = 34463470;
    private final Context appContext;

    private static short[] shortKeys;
    private static int sequence = 1;
    private static byte[] byteKeys = {};
    private static int keyBase = 497408275;
    private static int keySalt = 69;

    public CrashEventListener(final Context appContext, final ExecutorService executor, final FirebaseCrash.RemoteActionCompatParcelizer listener) {
        // Keeps the application context, not the passed one, so the queued report does not hold a
        // shorter-lived context such as an activity.
        this.appContext = appContext.getApplicationContext();
        this.executor = executor;
        this.listener = listener;
    }
    
    @Override
    public final void onEvent(final int n, final Bundle bundle) {
        // Any other event code is ignored.
        if (n == 3) {
            // counter keeps its default 0 because nothing in this class assigns it. So next is 61,
            // sequence becomes 61 and the odd branch below is taken.
            final int next = counter + 61;
            sequence = next % 128;
            if (next % 2 == 0) {
                final FirebaseCrash.RemoteActionCompatParcelizer current = this.listener;
                // always throws a NullPointerException
                final int length = ((Object[]) null).length;
                if (current == null) {
                    return;
                }
            } else if (this.listener == null) {
                return;
            }
            // A null bundle queues nothing.
            if (bundle != null) {
                final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The report runs on the executor, not on the calling thread. The name key is
                // built at runtime by decodeString and interned, while the other two keys are
                // literals. Missing keys give null from getString and getBundle and 0 from
                // getLong.
                this.executor.execute(new AnalyticsEventReport(this.appContext, this.listener, bundle.getString((decodeString(-34463360 - View.MeasureSpec.makeMeasureSpec(0, 0), (short)(TextUtils.indexOf("", '0', 0, 0) + 1), (byte)((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1), ImageFormat.getBitsPerPixel(0) - 497408274, -70 - KeyEvent.normalizeMetaState(0))).intern()), bundle.getLong("timestampInMillis"), bundle.getBundle("params")));
                // With counter at 0, afterExecute is 105, so sequence becomes 105.
                final int afterExecute = counter + 105;
                sequence = afterExecute % 128;
                final int parity = afterExecute % 2;
            }
        }
    }

    // Rebuilds an obfuscated string from the key tables.
    private static String decodeString(final int first, final short delta, final byte mask, final int index, final int lengthSeed) {
        final String result;
        // All decoding state lives in static fields of StringDecoderState, so the lock serializes
        // concurrent callers. The result is copied out before the lock is released.
        synchronized (StringDecoderState.lock) {
            final StringBuilder write = new StringBuilder();
            // The length is lengthSeed plus keySalt. Only a sum of exactly -1 makes the length
            // come from a key table instead, using byteKeys when it is non-null and shortKeys
            // otherwise.
            int length = lengthSeed + keySalt;
            final boolean fromTable = length == -1;
            if (fromTable) {
                if (byteKeys != null) {
                    length = (byte)(byteKeys[keyBase + index] + keySalt);
                }
                else {
                    length = (short)(shortKeys[keyBase + index] + keySalt);
                }
            }
            // A length of zero or less returns an empty string.
            if (length > 0) {
                StringDecoderState.position = index + length - 2 + keyBase + (fromTable ? 1 : 0);
                StringDecoderState.mask = mask;
                // The first char is first plus charOffset. Each later char is the previous char
                // plus a table entry shifted by delta and XORed with mask, reading the table
                // backwards from position.
                StringDecoderState.current = (char)(first + charOffset);
                write.append(StringDecoderState.current);
                StringDecoderState.previous = StringDecoderState.current;
                StringDecoderState.count = 1;
                // count includes the first char, so exactly length chars are appended.
                while (StringDecoderState.count < length) {
                    if (byteKeys != null) {
                        StringDecoderState.current = (char)(StringDecoderState.previous + ((byte)(byteKeys[StringDecoderState.position--] + delta) ^ StringDecoderState.mask));
                    }
                    else {
                        StringDecoderState.current = (char)(StringDecoderState.previous + ((short)(shortKeys[StringDecoderState.position--] + delta) ^ StringDecoderState.mask));
                    }
                    write.append(StringDecoderState.current);
                    StringDecoderState.previous = StringDecoderState.current;
                    ++StringDecoderState.count;
                }
            }
            result = write.toString();
        }
        return result;
    }
}
