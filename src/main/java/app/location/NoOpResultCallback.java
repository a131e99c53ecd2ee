/*
 * Shared stateless Continuation, reached through INSTANCE, that ignores the finished task and
 * returns null.
 */
package app.location;

public final class NoOpResultCallback implements Continuation {
    public static final NoOpResultCallback INSTANCE = new NoOpResultCallback();

    private NoOpResultCallback() {}

    @Override
    public final Object then(Task task) {
        Api api = LocationApi.API;
        return null;
    }
}
