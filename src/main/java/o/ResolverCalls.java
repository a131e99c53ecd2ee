/*
 * Contract for resolving a socket address. resolve() takes the address, a Target and a handler,
 * and returns a result object. executor() exposes a scheduled executor. close() is redeclared
 * without Closeable's IOException, so callers need not catch it.
 */
package o;

import java.io.Closeable;
import java.net.SocketAddress;
import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;

public interface ResolverCalls extends Closeable
{
    PeerConnection$PCObserver$onIceConnectionChange$1$WhenMappings resolve(final SocketAddress address, final Target target, final release$lambda_2 handler);

    ScheduledExecutorService executor();

    @Override
    void close();

    public static final class Target
    {
        public String authority;
        public String host;
        public MediaMixer$TrackInfo info;
        public drainVideo type;
        
        /**
         * The defaults give a non-null authority and type, which equals() needs because it calls
         * equals() on them directly. host and info may stay null.
         */
        public Target() {
            this.authority = "unknown-authority";
            this.type = drainVideo.IconCompatParcelizer;
        }
        
        @Override
        public final int hashCode() {
            // Hashes the same four fields that equals() compares, so equal targets hash alike.
            return Arrays.hashCode(new Object[] { this.authority, this.type, this.host, this.info });
        }
        
        @Override
        public final boolean equals(final Object o) {
            final boolean isTarget = o instanceof Target;
            final boolean defaultResult = false;
            if (!isTarget) {
                return false;
            }
            final Target target = (Target)o;
            boolean result = defaultResult;
            if (this.authority.equals(target.authority)) {
                result = defaultResult;
                if (this.type.equals(target.type)) {
                    // host and info are compared null-safely: two nulls are equal, but null and
                    // non-null are not.
                    if (this.host == target.host || (this.host != null && this.host.equals(target.host))) {
                        result = true;
                    }
                    else {
                        result = false;
                    }
                    if (result) {
                        if (this.info == target.info || (this.info != null && this.info.equals(target.info))) {
                            result = true;
                        }
                        else {
                            result = false;
                        }
                    }
                }
            }
            return result;
        }
    }
}
