/*
 * Holds five final fields: a result, a cancel handler, a cancellation callback, an
 * idempotent-resume token and a cancel cause. The public constructor and copy both choose fields
 * from bits in their last argument. equals, hashCode and toString all cover the same five fields
 * in the same order.
 */
package app.location;

public final class CompletedContinuation {

    public final Object result;
    public final CancelHandler cancelHandler;
    public final ResultCallback<Throwable, UnitValue> onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    private CompletedContinuation(Object obj, CancelHandler cancelHandler2, ResultCallback<? super Throwable, UnitValue> callback, Object obj2, Throwable th) {
        this.result = obj;
        this.cancelHandler = cancelHandler2;
        this.onCancellation = (ResultCallback<Throwable, UnitValue>) callback;
        this.idempotentResume = obj2;
        this.cancelCause = th;
    }

    /**
     * Each set bit in i replaces that argument with null: 2 for the handler, 4 for the callback, 8
     * for the resume token and 16 for the cause. Bit 1 is not read, so the result is always kept.
     * Example: i = 6 keeps obj, obj2 and th, and nulls the handler and the callback.
     */
    public CompletedContinuation(Object obj, CancelHandler handler, ResultCallback callback, Object obj2, Throwable th, int i) {
        this(obj, (i & 2) != 0 ? null : handler, (i & 4) != 0 ? null : callback, (i & 8) != 0 ? null : obj2, (i & 16) != 0 ? null : th);
    }

    /**
     * Here a set bit means take the field from completedContinuation, and a clear bit means use
     * the argument. Example: i = 31 copies all five fields from the source; i = 30 copies every
     * field but the result, which becomes obj.
     */
    public static CompletedContinuation copy(CompletedContinuation completedContinuation, Object obj, CancelHandler handler, ResultCallback callback, Object obj2, Throwable th, int i) {
        Object obj3 = (i & 1) != 0 ? completedContinuation.result : obj;
        CancelHandler handler2 = (i & 2) != 0 ? completedContinuation.cancelHandler : handler;
        ResultCallback callback2 = (i & 4) != 0 ? completedContinuation.onCancellation : callback;
        Object obj4 = (i & 8) != 0 ? completedContinuation.idempotentResume : obj2;
        Throwable th2 = (i & 16) != 0 ? completedContinuation.cancelCause : th;
        return new CompletedContinuation(obj3, handler2, callback2, obj4, th2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) obj;
        // Compares the five fields pairwise with Intrinsics.areEqual; the first mismatch gives
        // false.
        if (!Intrinsics.areEqual(this.result, completedContinuation.result) || !Intrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler) || !Intrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation) || !Intrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume) || !Intrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        int i = 0;
        // Folds the fields left to right as h = (h + fieldHash) * 31, with a null field counting
        // as 0. The cause is added last without a final multiply, so five nulls give 0.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        CancelHandler handler = this.cancelHandler;
        int hashCode2 = (hashCode + (handler == null ? 0 : handler.hashCode())) * 31;
        ResultCallback<Throwable, UnitValue> callback = this.onCancellation;
        int hashCode3 = (hashCode2 + (callback == null ? 0 : callback.hashCode())) * 31;
        Object obj2 = this.idempotentResume;
        int hashCode4 = (hashCode3 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        if (th != null) {
            i = th.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        Object obj = this.result;
        ResultCallback<Throwable, UnitValue> callback = this.onCancellation;
        Object obj2 = this.idempotentResume;
        Throwable th = this.cancelCause;
        StringBuilder sb = new StringBuilder("CompletedContinuation(result=");
        sb.append(obj);
        sb.append(", cancelHandler=");
        sb.append(this.cancelHandler);
        sb.append(", onCancellation=");
        sb.append(callback);
        sb.append(", idempotentResume=");
        sb.append(obj2);
        sb.append(", cancelCause=");
        sb.append(th);
        sb.append(')');
        return sb.toString();
    }
}
