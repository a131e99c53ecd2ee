/*
 * Hands out one shared exception with an empty stack trace, or a fresh instance per call when the
 * inherited fillStackTrace flag is set.
 */
package app.location;

public final class PreallocatedException extends BaseException {

    private static final PreallocatedException instance = new PreallocatedException();

    static {
        instance.setStackTrace(emptyStackTrace);
    }

    private PreallocatedException() {
    }

    public static PreallocatedException getInstance() {
        return fillStackTrace ? new PreallocatedException() : instance;
    }
}
