/*
 * A singleton supplier that always returns the shared default failure info, cast from the constant
 * that FailureConstants holds.
 */
package app.location;

public final class ReconnectionFailedSupplier implements FailureInfoSupplier {
    public static final ReconnectionFailedSupplier INSTANCE = new ReconnectionFailedSupplier();

    private ReconnectionFailedSupplier() {
    }

    @Override // app.location.FailureInfoSupplier
    public final FailureInfo get() {
        return (FailureInfo) FailureConstants.DEFAULT;
    }
}
