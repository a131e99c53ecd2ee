package app.location;

import java.io.Closeable;

/**
 * Stateless closeable; every caller shares one instance and closing it has no effect.
 */
public final class NoOpCloseable implements Closeable {
    private static final NoOpCloseable INSTANCE = new NoOpCloseable(false, null);

    private NoOpCloseable(boolean z, StubHandle handle) {
    }

    // Always hands out the shared instance; the arguments are ignored.
    public static NoOpCloseable create(boolean z, HandleProvider provider) {
        return INSTANCE;
    }

    /**
     * Closing does nothing, so the shared instance can be closed any number of times.
     */
    @Override
    public final void close() {
    }
}
