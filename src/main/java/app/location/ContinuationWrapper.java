/*
 * Holds the spilled locals, the label and the last result of a suspended SuspendingTask.read call,
 * and on resume re-enters read with itself as the continuation.
 */
package app.location;

final class ContinuationWrapper extends ContinuationBase {
    Object firstSpill;
    Object result;
    Object secondSpill;
    int label;
    private SuspendingTask owner;

    ContinuationWrapper(SuspendingTask continuationWrapper, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = continuationWrapper;
    }

    @Override // app.location.ContinuationBase
    public final Object resume(Object obj) throws Throwable {
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.read((CoroutineContinuation) this);
    }
}
