/*
 * Creates transports that share one context and uploader, but only for encodings in the set given
 * at construction; the two-argument form defaults to the proto encoding. It is also a component
 * callback whose configuration and trim handlers do nothing. Values holds four index constants and
 * a matching attribute array.
 */
package app.location;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.util.Set;

public class TransportFactory implements EncodedTransportProvider, ComponentCallbacks2, TransportProvider {
    public static final class Values {
        /**
         * These fields address positions in values; for example, later = 3 is its last element.
         */
        public static int before = 0;
        public static int today = 1;
        public static int after = 2;
        public static int later = 3;
        public static int[] values = { 2130968793, 2130968794, 2130968795, 2130968796 };
    }

    private Set<Encoding> supportedEncodings;
    private TransportContext transportContext;
    private TransportUploader uploader;

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public final void onLowMemory() {
        // Forwards to onTrimMemory, which is empty, so low-memory events have no effect here.
        onTrimMemory(20);
    }

    @Override
    public final void onTrimMemory(int level) {
    }

    public TransportFactory() {
    }

    public TransportFactory(Set<Encoding> supportedEncodings2, TransportContext transportContext2, TransportUploader uploader2) {
        this.supportedEncodings = supportedEncodings2;
        this.transportContext = transportContext2;
        this.uploader = uploader2;
    }

    @Override
    public <T> Transport<T> createTransport(String name, Encoding encoding, Transformer<T, byte[]> transformer) {
        Set<Encoding> set = this.supportedEncodings;
        // Only an instance built with the three-argument constructor has a set here; the
        // no-argument constructor leaves it null, and contains would then throw
        // NullPointerException.
        if (set.contains(encoding)) {
            return new TransportImpl<>(this.transportContext, name, encoding, transformer, this.uploader);
        }
        // An unsupported encoding throws IllegalArgumentException listing the accepted encodings.
        throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{encoding, this.supportedEncodings}));
    }

    @Override
    public <T> Transport<T> createTransport(String input, Transformer<T, byte[]> transformer) {
        // Builds a new Encoding named proto, which is accepted only if the set contains an
        // Encoding that Encoding's own equals considers equal to it.
        return createTransport(input, new Encoding("proto"), transformer);
    }
}
