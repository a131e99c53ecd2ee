package app.location;

import android.util.Log;

/**
 * Failure listener for one managed client that hands its connection result to the
 * {@link ResultManager} for resolution.
 */
final class FailureResolutionListener implements ApiConnector.FailureListener {

    final ResultManager resultManager;
    // Caller's client ID.
    public final int clientId;

    public final ApiConnector apiConnector;

    public final ApiConnector.FailureListener delegate;

    /**
     * @param clientId     Caller's client ID.
     */
    public FailureResolutionListener(ResultManager resultManager, int clientId, ApiConnector apiConnector, ApiConnector.FailureListener delegate) {
        this.resultManager = resultManager;
        this.clientId = clientId;
        this.apiConnector = apiConnector;
        this.delegate = delegate;
    }

    @Override
    public final void onFailure(ConnectionResult connectionResult) {
        // Only hands the result to the manager with this client's ID; the delegate is not called
        // here.
        Log.d("AutoManageHelper", "beginFailureResolution for " + String.valueOf(connectionResult));
        resultManager.onResolutionFailed(connectionResult, clientId);
    }
}
