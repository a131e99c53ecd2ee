/*
 * Wraps a callback action as a Runnable and offers a static helper that turns a deferred result
 * into a listenable future. The helper builds the future from a handler that receives the
 * deferred.
 */
package app.location;

public final class ParcelImpl implements Runnable {
    public final Callbacks.Action action;

    // Exposes the deferred result as a listenable future.
    public static ListenableResult asListenableFuture(DeferredResult deferred) {
        RoomImpl.checkNotNullParameter(deferred, "<this>");
        ListenableResult future = FutureAdapter.getFuture(new CustomItemsHandler(deferred, "Deferred.asListenableFuture"));
        // The string only labels the failure raised if the adapter returned null.
        RoomImpl.checkNotNullExpressionValue(future, "getFuture { completer ->\u2026        }\n    }\n    tag\n}");
        return future;
    }

    public ParcelImpl(Callbacks.Action action) {
        this.action = action;
    }

    @Override
    public final void run() {
        // The action executes on whichever thread calls run.
        this.action.perform();
    }
}
