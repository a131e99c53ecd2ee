/*
 * Call with type code 3 that registers a listener through the wrapped PendingTransform and passes
 * the task to that registration.
 */
package app.location;

public final class RegisterCall extends ApiCallBase {
    public final PendingTransform pendingTransform;

    public RegisterCall(PendingTransform pendingTransform, TaskSource taskCompletionSource) {
        super(3, taskCompletionSource);
        this.pendingTransform = pendingTransform;
    }

    @Override
    public final boolean shouldAutoResolveMissingFeatures(ClientRecord clientRecord) {
        // Feature checks defer entirely to the wrapped call.
        return pendingTransform.apiCall.isSatisfied();
    }

    @Override
    public final RecordEntry[] getRequiredFeatures(ClientRecord client) {
        return pendingTransform.apiCall.getRequiredFeatures();
    }

    @Override
    public final void doExecute(ClientRecord clientRecord) {
        pendingTransform.apiCall.register(clientRecord.getClient(), taskSource);
        ListenerHolder.ListenerKey listenerKey = pendingTransform.apiCall.getListenerKey();
        // Only keyed registrations are stored in the client's pending map, where UnregisterCall
        // later looks them up by the same key and removes them.
        if (listenerKey != null) {
            clientRecord.getPendingTransforms().put(listenerKey, pendingTransform);
        }
    }

    @Override
    public final void notifyCompletion(CompletionNotifier notifier, boolean success) {}
}
