/*
 * An emit target that throws whatever throwable is stored in its public field, checked or not,
 * without declaring it.
 */
package app.location;

public final class ThrowingCallback implements DirectCallClosingState<Object> {
    public Throwable throwable;

    @Override // app.location.DirectCallClosingState
    public final Object emit(Object obj, CoroutineContinuation<? super UnitValue> continuation) {
        try {
            // If throwable is null, throw raises NullPointerException, which is then rethrown the
            // same way.
            throw this.throwable;
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw statement only lets emit end without a
            // return value.
            throw rethrow(thrown);
        }
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
