package app.location;

/**
 * Supplies the info a failure is reported with (ReconnectionFailedSupplier gives the default one).
 */
public interface FailureInfoSupplier {
    /**
     * Implementations choose whether each call makes a new info or shares one.
     */
    FailureInfo get();
}
