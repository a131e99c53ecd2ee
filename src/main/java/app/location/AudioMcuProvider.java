/*
 * Shared ResultHandler instance, held in the static field write, that reports the
 * EmptyHandlerContext instance as its context and does nothing with any value passed to onValue.
 */
package app.location;

final class AudioMcuProvider implements ResultHandler<Object> {

    public static final AudioMcuProvider write = new AudioMcuProvider();

    private static final HandlerContext companion = (HandlerContext) EmptyHandlerContext.INSTANCE;

    @Override // app.location.ResultHandler
    public final HandlerContext write() {
        return companion;
    }

    @Override // app.location.ResultHandler
    public final void onValue(Object obj) {
    }

    private AudioMcuProvider() {
    }
}
