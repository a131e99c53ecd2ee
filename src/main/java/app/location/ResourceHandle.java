package app.location;

/**
 * A handle on a resource that is closed when done (StubHandle).
 */
public abstract class ResourceHandle {
    /**
     * Releases the resource; each subclass decides what closing does.
     */
    public abstract void close();
}
