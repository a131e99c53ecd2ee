/*
 * Runs as a task that completes the pending request's completion source with a null result, after
 * reading the action of the request's intent.
 */
package app.location;

public final class RoomFetchCustomItemsRequest implements Runnable {
    private RoomFetchCustomItemsResponse.PendingRequest target;

    @Override
    public final void run() {
        RoomFetchCustomItemsResponse.PendingRequest target2 = this.target;
        // the action is read but not used
        target2.intent.getAction();
        target2.completion.source.setResult((Object) null);
    }

    public RoomFetchCustomItemsRequest(RoomFetchCustomItemsResponse.PendingRequest target2) {
        this.target = target2;
    }
}
