/*
 * Job that wraps a suspending block: the constructor creates the continuation unintercepted, with
 * this task as both receiver and completion, and onStart launches it through startCancellable.
 */
package app.location;

public final class RecorderStateTask extends StandaloneJob {
    private final Resumable<EmptyResult> state;

    public RecorderStateTask(ExecutionContext context, SuspendBlock<? super TaskScope, ? super Resumable<? super EmptyResult>, ? extends Object> block) {
        super(context, false);
        this.state = SuspendBlocks.createUnintercepted(block, this, (Resumable) this);
    }

    // The block only starts running once the task is started.
    @Override
    protected final void onStart() {
        SharedUtils.startCancellable(this.state, (Resumable) this);
    }
}
