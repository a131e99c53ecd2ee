package app.location;

import java.util.concurrent.CountDownLatch;

/**
 * Completion listener that releases the given latch once the operation has completed.
 */
public final class DeleteCustomItemsPushCommand implements CompletionListener {
    private final CountDownLatch latch;

    public DeleteCustomItemsPushCommand(CountDownLatch latch) {
        super();
        this.latch = latch;
    }

    @Override
    public final void onComplete(Options error) {
        // The error argument is never inspected; the latch is handed over the same way on success
        // or failure.
        com.google.firebase.iid.FirebaseInstanceId.access$001(this.latch);
    }
}
