/*
 * Resource handle whose close always throws NullPointerException and whose finalize does nothing.
 */
package app.location;

public final class StubHandle extends ResourceHandle {
    @Override
    public final void close() {
        throw new NullPointerException();
    }

    @Override
    public final void finalize() {
    }
}
