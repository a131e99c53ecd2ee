/*
 * The contract LocationCallbackAdapter relies on: a ListenerHolder to carry notifiers, and an
 * onFinished hook.
 */
package app.location;

public interface ResultSource {
    ListenerHolder getListenerHolder();

    void onFinished();

    void setListenerHolder(ListenerHolder listenerHolder);
}
