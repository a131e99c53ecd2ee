/*
 * Cancels the wrapped scheduled task once completion is reported, passing false so a run already
 * in progress is not interrupted.
 */
package app.location;

import java.util.concurrent.ScheduledFuture;

public final class RoomDeleteCustomItemsResponse implements OnCompleteListener {
    private ScheduledFuture future;

    @Override
    public final void onComplete(SendBirdCall$Options options) {
        this.future.cancel(false);
    }

    public RoomDeleteCustomItemsResponse(ScheduledFuture scheduledFuture) {
        this.future = scheduledFuture;
    }
}
