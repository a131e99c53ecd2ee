/*
 * Exposes FeatureFlags queries as static methods backed by one shared accessor. A static instance
 * holds a ValueSupplier wrapping a FeatureFlagsImpl that is built when that instance is created.
 * Each static method calls instance.get(), which returns the supplier's value, and forwards the
 * query to it.
 */
package app.location;

public final class FeatureFlagsAccessor implements ValueSupplier {
    /**
     * Created during class initialisation, so the first static call also constructs the
     * FeatureFlagsImpl.
     */
    private static FeatureFlagsAccessor instance = new FeatureFlagsAccessor();
    private final ValueSupplier<FeatureFlags> lazyComponent = ValueSuppliers.of(new FeatureFlagsImpl());

    @Override
    public final Object get() {
        // The cast narrows to FeatureFlags, but the raw interface still returns Object, so callers
        // cast again, as the static methods do.
        return (FeatureFlags) lazyComponent.get();
    }

    public static boolean isEnabled() {
        return ((FeatureFlags) instance.get()).isEnabled();
    }

    public static boolean isInitialized() {
        return ((FeatureFlags) instance.get()).isInitialized();
    }

    public static boolean isActive() {
        return ((FeatureFlags) instance.get()).isActive();
    }

    public static boolean isReady() {
        return ((FeatureFlags) instance.get()).isReady();
    }

    public static boolean isConfigured() {
        return ((FeatureFlags) instance.get()).isConfigured();
    }

    public static boolean isCollecting() {
        return ((FeatureFlags) instance.get()).isCollecting();
    }

    public static boolean isDebuggable() {
        return ((FeatureFlags) instance.get()).isDebuggable();
    }

    public static boolean isSupported() {
        return ((FeatureFlags) instance.get()).isSupported();
    }

    public static boolean isSampled() {
        return ((FeatureFlags) instance.get()).isSampled();
    }

    public static boolean isLogging() {
        return ((FeatureFlags) instance.get()).isLogging();
    }

    public static boolean isEnabledForProcess() {
        return ((FeatureFlags) instance.get()).isEnabledForProcess();
    }
}
