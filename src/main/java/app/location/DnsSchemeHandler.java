/*
 * Turns a dns-scheme URI into a DnsRequest: resolve hands off to buildRequest, which checks the
 * scheme and the path prefix, drops the path's first character and builds the request with a
 * shared executor, a fresh timer and a platform probe. getScheme reports the scheme this handler
 * serves. The static counters callIndex and nextCallIndex move forward on each call and stay in
 * 0..127 because of the modulo.
 */
package app.location;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.net.URI;

public final class DnsSchemeHandler extends ErrorStateBase {
    private static int callIndex = 0;
    private static int nextCallIndex = 1;
    private static int lengthBase = 43;
    private static int indexBase = -1992093171;
    private static int charBase = -1380051796;
    private static short[] shortTable = null;
    private static byte[] byteTable = {-42};

    @Override // app.location.ErrorStateBase
    public final UriRequest resolve(URI uri, UriRequest.Params params) {
        int i = callIndex + 33;
        nextCallIndex = i % 128;
        DnsRequest buildRequest;
        if ((i % 2 == 0 ? 'L' : 0) != 0) {
            buildRequest = buildRequest(uri, params);
            int i3 = 47 / 0;
        } else {
            buildRequest = buildRequest(uri, params);
        }
        int i2 = nextCallIndex + 43;
        callIndex = i2 % 128;
        if ((i2 % 2 != 0 ? '\f' : '0') != '0') {
            int i3 = 87 / 0;
            return buildRequest;
        }
        return buildRequest;
    }

    /**
     * Returns null when the scheme differs, and throws only for a dns URI whose path is missing or
     * has the wrong prefix.
     */
    private DnsRequest buildRequest(URI uri, UriRequest.Params params) {
        int i = callIndex + 125;
        nextCallIndex = i % 128;
        if ("dns".equals(uri.getScheme())) {
            String path = uri.getPath();
            char c = path != null ? '#' : 'c';
            Object obj = path;
            // A URI without a path component gives a null path, which is rejected with a
            // NullPointerException naming targetPath.
            if (c != '#') {
                throw new NullPointerException("targetPath");
            }
            int i2 = nextCallIndex + 41;
            callIndex = i2 % 128;
            boolean z = i2 % 2 == 0;
            if (!z) {
                ((DnsSchemeHandler) null).superHashCode();
            }
            String str2 = (String) obj;
            // The required prefix comes from decodeString, and on a mismatch the error message
            // includes both the path and the full URI.
            if (!str2.startsWith(decodeString(TextUtils.indexOf("", "", 0, 0) + 1380051843, (short) KeyEvent.getDeadChar(0, 0), (byte) (56 - (ViewConfiguration.getLongPressTimeout() >> 16)), 1992093171 - View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.getSize(0) - 44).intern())) {
                Object[] objArr = {str2, uri};
                throw new IllegalArgumentException(TemplateFormatter.format("the path component (%s) of the target (%s) must start with '/'", objArr));
            }
            // Drops the path's first character, so the request receives only the remainder.
            String substring = str2.substring(1);
            uri.getAuthority();
            // Each request gets its own ElapsedTimer, while the executor is the shared static one;
            // the probe runs against this class's loader.
            return new DnsRequest(substring, params, ExecutorResources.SHARED_EXECUTOR, ElapsedTimer.create(), PlatformProbe.probe(getClass().getClassLoader()));
        }
        return null;
    }

    @Override // app.location.ErrorStateBase
    public final String getScheme() {
        int i = nextCallIndex + 15;
        callIndex = i % 128;
        if ((i % 2 != 0 ? 'N' : 16) == 16) {
            return "dns";
        }
        ((DnsSchemeHandler) null).superHashCode();
        return "dns";
    }

    private int superHashCode() {
        return super.hashCode();
    }

    // Decodes an obfuscated string from the static tables.
    private static String decodeString(int i, short s, byte b, int i2, int i3) {
        // Holds the global lock because the cursor fields it updates live in the shared
        // StringDecoderState, and concurrent calls would otherwise overwrite each other's
        // position.
        String str;
        synchronized (StringDecoderState.lock) {
            StringBuilder sb = new StringBuilder();
            // A length of -1 means the length is itself stored in the table at indexBase + i2,
            // read from byteTable when it exists and from shortTable otherwise.
            int i4 = i3 + lengthBase;
            boolean z = i4 == -1;
            if (z) {
                if (byteTable != null) {
                    i4 = (byte) (byteTable[indexBase + i2] + lengthBase);
                } else {
                    i4 = (short) (shortTable[indexBase + i2] + lengthBase);
                }
            }
            // A length of zero or less gives an empty string.
            if (i4 > 0) {
                StringDecoderState.index = i2 + i4 + -2 + indexBase + (z ? 1 : 0);
                StringDecoderState.key = b;
                // The first character comes straight from i. Each later one takes the previous
                // character and adds the table entry, offset by s and XORed with key, while the
                // index walks downward.
                StringDecoderState.current = (char) (i + charBase);
                sb.append(StringDecoderState.current);
                StringDecoderState.previous = StringDecoderState.current;
                StringDecoderState.position = 1;
                while (StringDecoderState.position < i4) {
                    if (byteTable == null) {
                        StringDecoderState.current = (char) (StringDecoderState.previous + (((short) (shortTable[StringDecoderState.index] + s)) ^ StringDecoderState.key));
                        StringDecoderState.index--;
                    } else {
                        StringDecoderState.current = (char) (StringDecoderState.previous + (((byte) (byteTable[StringDecoderState.index] + s)) ^ StringDecoderState.key));
                        StringDecoderState.index--;
                    }
                    sb.append(StringDecoderState.current);
                    StringDecoderState.previous = StringDecoderState.current;
                    StringDecoderState.position++;
                }
            }
            str = sb.toString();
        }
        return str;
    }
}
