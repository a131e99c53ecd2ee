package app.location;

/**
 * The default failure info (ReconnectionFailedSupplier).
 */
final class FailureConstants {
    /**
     * One shared instance, created when the class loads, typed as Object.
     */
    static final Object DEFAULT = new FailureInfo();

    private FailureConstants() {
    }
}
