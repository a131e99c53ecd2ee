/*
 * Static front for ToggleFlags queries: a shared instance holds a ToggleFlagsImpl behind a
 * ValueSupplier, and isActive and isEnabled each fetch it through get() and forward the call.
 */
package app.location;

public final class ToggleFlagsAccessor implements ValueSupplier {
    private static ToggleFlagsAccessor instance = new ToggleFlagsAccessor();
    private final ValueSupplier<ToggleFlags> lazyComponent = ValueSuppliers.of(new ToggleFlagsImpl());

    @Override
    public final Object get() {
        return (ToggleFlags) lazyComponent.get();
    }

    public static boolean isActive() {
        return ((ToggleFlags) instance.get()).isActive();
    }

    public static boolean isEnabled() {
        return ((ToggleFlags) instance.get()).isEnabled();
    }
}
