/*
 * Call with type code 4 that removes the registration stored under its key in the client's pending
 * map and unregisters it. If no registration exists, it completes the task with false.
 */
package app.location;

public final class UnregisterCall extends ApiCallBase {
    public final ListenerHolder.ListenerKey listenerKey;

    public UnregisterCall(ListenerHolder.ListenerKey listenerKey, TaskSource taskCompletionSource) {
        super(4, taskCompletionSource);
        this.listenerKey = listenerKey;
    }

    @Override
    public final boolean shouldAutoResolveMissingFeatures(ClientRecord clientRecord) {
        PendingTransform pendingTransform = (PendingTransform) clientRecord.getPendingTransforms().get(listenerKey);
        // With no stored registration this returns false, and getRequiredFeatures likewise returns
        // null.
        return pendingTransform != null && pendingTransform.apiCall.isSatisfied();
    }

    @Override
    public final RecordEntry[] getRequiredFeatures(ClientRecord clientRecord) {
        PendingTransform pendingTransform = (PendingTransform) clientRecord.getPendingTransforms().get(listenerKey);
        return pendingTransform == null ? null : pendingTransform.apiCall.getRequiredFeatures();
    }

    @Override
    public final void doExecute(ClientRecord clientRecord) {
        // The entry is removed before unregistering, so a repeated call with the same key finds
        // nothing and completes with false.
        PendingTransform removed = (PendingTransform) clientRecord.getPendingTransforms().remove(listenerKey);
        if (removed != null) {
            removed.unregisterCall.unregister(clientRecord.getClient(), taskSource);
            removed.apiCall.clearListener();
        } else {
            taskSource.setResult(false);
        }
    }

    @Override
    public final void notifyCompletion(CompletionNotifier notifier, boolean success) {}
}
