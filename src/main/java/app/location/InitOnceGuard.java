/*
 * Base for service components that may be initialized once. The constructor registers the
 * component with its host. Either initialize or initializeWithHook then marks the component
 * initialized and tells the host. A second call to either method throws, and checkInitialized lets
 * subclasses refuse work until then.
 */
package app.location;

abstract class InitOnceGuard extends ServiceComponent {
    private boolean initialized;

    InitOnceGuard(ComponentHost owner) {
        super(owner);
        host.registerComponent();
    }

    protected final void checkInitialized() {
        if (!isInitialized())
            throw new IllegalStateException("Not initialized");
    }

    public final void initialize() {
        if (initialized)
            throw new IllegalStateException("Can't initialize twice");
        // When onInitialize returns true, the component stays uninitialized and the host is not
        // told, so initialize may be called again.
        if (!onInitialize()) {
            host.markComponentInitialized();
            initialized = true;
        }
    }

    public final void initializeWithHook() {
        if (initialized)
            throw new IllegalStateException("Can't initialize twice");
        // Unlike initialize, this path always completes. onFirstInit, which does nothing unless
        // overridden, runs first and then the component is marked.
        onFirstInit();
        host.markComponentInitialized();
        initialized = true;
    }

    protected void onFirstInit() {
    }

    protected abstract boolean onInitialize();

    final boolean isInitialized() {
        if (initialized)
            return true;
        return false;
    }
}
