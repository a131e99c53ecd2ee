/*
 * A failure result whose message comes from a Callable, run only when logIfLoggable writes the
 * debug log; any exception the Callable throws is rethrown wrapped in a RuntimeException.
 */
package app.location;

import java.util.concurrent.Callable;

final class CallableResult extends GoogleCertificatesResult {
    private final Callable callable;

    CallableResult(Callable callable, EmptyMarker emptyMarker) {
        super(false, 1, 5, null, null, null);
        this.callable = callable;
    }

    @Override
    final String buildMessage() {
        try {
            return (String) this.callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
