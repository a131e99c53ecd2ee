/*
 * A ResultSource whose ListenerHolder is fixed at construction; replacing it throws
 * IllegalStateException. onFinished completes the TaskSource with a null result, which is where a
 * CompleteNotifier sent through LocationCallbackAdapter ends up.
 */
package app.location;

final class ResultHolder3 implements ResultSource {
    final TaskSource taskSource;
    private final ListenerHolder listenerHolder;

    @Override
    public final ListenerHolder getListenerHolder() {
        return this.listenerHolder;
    }

    @Override
    public final void setListenerHolder(ListenerHolder listenerHolder) {
        throw new IllegalStateException();
    }

    ResultHolder3(LocationServiceClient client, ListenerHolder listenerHolder, TaskSource source) {
        this.listenerHolder = listenerHolder;
        this.taskSource = source;
    }

    @Override
    public final void onFinished() {
        this.taskSource.setResult(null);
    }
}
