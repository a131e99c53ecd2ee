package app.location;

import com.sendbird.calls.DirectCall;
import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.DialHandler;

/**
 * Hands only the dial result's exception to the call screen; the DirectCall argument is dropped.
 */
public final class DialResultHandler implements DialHandler {
    private final CallActivity activity;

    public DialResultHandler(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(DirectCall call, SendBirdException e) {
        this.activity.onEndCallResult(e);
    }
}
