/*
 * A resumable frame for CallHoldHandler.holdCall that saves the resumed value and re-enters
 * holdCall with itself.
 */
package app.location;

final class HoldContinuation extends BaseContinuation {
    Object result;
    int label;
    Object savedValue;
    private CallHoldHandler owner;
    HoldContinuation(CallHoldHandler handler, CoroutineContinuation<? super HoldContinuation> continuation) {
        super(continuation);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object value) throws Throwable {
        this.result = value;
        // The OR sets only the sign bit and keeps label's lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.holdCall((CoroutineContinuation)this);
    }
}
