/*
 * SendBird completion callback. When a SendBirdException is passed, it unselects the
 * CallActivity's speaker button; a null exception changes nothing.
 */
package app.location;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.CompletionHandler;

public final class ErrorCompletionHandler implements CompletionHandler {
    private CallActivity activity;

    public ErrorCompletionHandler(CallActivity activity) {
        this.activity = activity;
    }

    @Override // com.sendbird.calls.handler.CompletionHandler
    public final void onResult(SendBirdException sendBirdException) {
        if (sendBirdException != null) {
            this.activity.speakerButton.setSelected(false);
        }
    }
}
