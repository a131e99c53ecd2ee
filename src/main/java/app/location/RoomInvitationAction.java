/*
 * Listens for completion and then sets a null result on the pending request's completion source.
 * It ignores the options argument it receives.
 */
package app.location;

public final class RoomInvitationAction implements OnCompleteListener {
    private RoomFetchCustomItemsResponse.PendingRequest target;

    @Override
    public final void onComplete(SendBirdCall$Options options) {
        this.target.completion.source.setResult((Object) null);
    }

    public RoomInvitationAction(RoomFetchCustomItemsResponse.PendingRequest pendingRequest) {
        this.target = pendingRequest;
    }
}
