/*
 * Completion callback that ignores the asynchronous result and, once called, hands its stored
 * intent back to the command's finishIntent.
 */
package app.location;

import android.content.Intent;

public final class UpdateCustomItemsRequest
        implements
            CompletionListener {
    private UpdateCustomItemsPushCommand command;
    private Intent intent;

    @Override
    public final void onComplete(AsyncResult options) {
        this.command.finishIntent(this.intent);
    }

    public UpdateCustomItemsRequest(UpdateCustomItemsPushCommand updateCustomItemsPushCommand,
            Intent intent) {
        this.command = updateCustomItemsPushCommand;
        this.intent = intent;
    }
}
