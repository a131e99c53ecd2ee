/*
 * Static front for StatusFlags queries, built like FeatureFlagsAccessor: one shared instance wraps
 * a StatusFlagsImpl in a ValueSupplier and forwards isEnabled and isActive to it.
 */
package app.location;

public final class StatusFlagsAccessor implements ValueSupplier {
    private static StatusFlagsAccessor instance = new StatusFlagsAccessor();
    private final ValueSupplier<StatusFlags> lazyComponent = ValueSuppliers.of(new StatusFlagsImpl());

    @Override
    public final Object get() {
        return (StatusFlags) lazyComponent.get();
    }

    public static boolean isEnabled() {
        return ((StatusFlags) instance.get()).isEnabled();
    }

    public static boolean isActive() {
        return ((StatusFlags) instance.get()).isActive();
    }
}
