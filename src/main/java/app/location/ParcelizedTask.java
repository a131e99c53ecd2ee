/*
 * Base for tasks bound to one listener: subclasses implement execute against the client and
 * complete a Boolean ResultSource.
 */
package app.location;

public abstract class ParcelizedTask<A extends Api.Client, L> {
    private final ListenerHolder.Listener<L> listener;

    protected ParcelizedTask(ListenerHolder.Listener<L> listener) {
        this.listener = listener;
    }

    protected abstract void execute(A client, ResultSource<Boolean> source);

    public ListenerHolder.Listener<L> getListener() {
        return listener;
    }
}
