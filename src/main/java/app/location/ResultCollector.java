package app.location;

import java.util.Set;

/**
 * Collects a connection result and a message per {@link ClientKey}. Once all pending results are in,
 * the task fails with an {@link UnavailableApiException} if any result was unsuccessful, and
 * otherwise completes with the messages.
 */
public final class ResultCollector {
    private int pendingCount;
    private Map results;
    private Map keyMessages;
    private boolean hasError;
    private TaskSource taskSource;

    /**
     * Returns the set of keys that have results.
     */
    public final Set getResultKeys() {
        return results.keySet();
    }

    /**
     * Each call counts down pendingCount; the task completes on the call that brings it to zero.
     */
    public final void addResult(ClientKey clientKey, ConnectionResult connectionResult, String message) {
        results.put(clientKey, connectionResult);
        keyMessages.put(clientKey, message);
        // A duplicate key still decrements, so it can finish the count early while overwriting the
        // earlier entry.
        this.pendingCount--;
        if (!connectionResult.isSuccess()) {
            hasError = true;
        }
        if (pendingCount == 0) {
            // Any single failure fails the whole task, with every collected result attached.
            if (hasError) {
                Map mapView = results;
                UnavailableApiException unavailableApiException = new UnavailableApiException(mapView);
                // The try variants ignore a task that is already complete.
                taskSource.trySetException(unavailableApiException);
                return;
            }
            taskSource.trySetResult(keyMessages);
        }
    }
}
