/*
 * Shared three-argument function reference to emit on DirectCallClosingState. read casts its first
 * argument to the receiver and its third to a ResultHandler.
 */
package app.location;

final class EmitFunction extends RoomContext implements TriFunction {

    public static final EmitFunction INSTANCE = new EmitFunction();

    EmitFunction() {
        super(3, DirectCallClosingState.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object read(Object mVar, Object obj, Object handler) {
        return ((DirectCallClosingState) mVar).emit(obj, (ResultHandler) handler);
    }
}
