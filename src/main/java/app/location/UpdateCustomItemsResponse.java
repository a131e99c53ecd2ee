/*
 * Runnable that makes the command handle one intent and then completes the given source's task
 * with a null result.
 */
package app.location;

import android.content.Intent;

public final class UpdateCustomItemsResponse
        implements
            Runnable {
    private UpdateCustomItemsPushCommand command;
    private Intent intent;
    private CompletionSource mode;

    @Override
    public final void run() {
        UpdateCustomItemsPushCommand updateCustomItemsPushCommand = this.command;
        Intent intent = this.intent;
        CompletionSource completionSource = this.mode;
        try {
            updateCustomItemsPushCommand.handleIntent(intent);
        } finally {
            completionSource.task.setResult(null);
        }
    }

    public UpdateCustomItemsResponse(UpdateCustomItemsPushCommand updateCustomItemsPushCommand,
            Intent intent,
            CompletionSource completionSource) {
        this.command = updateCustomItemsPushCommand;
        this.intent = intent;
        this.mode = completionSource;
    }
}
