/*
 * Process-wide singleton created once in the static initializer, which getInstance() reads under
 * the class lock. It owns a FlagStore and the listener registry that every Flag adds itself to.
 */
package app.location;

public final class FlagRegistry {
    private static FlagRegistry instance;
    final ListenerRegistry2 listenerRegistry = new ListenerRegistry2();
    public final FlagStore flagStore = new FlagStore();

    private FlagRegistry() {
    }

    static {
        FlagRegistry flagRegistry = new FlagRegistry();
        synchronized (FlagRegistry.class) {
            instance = flagRegistry;
        }
    }

    public static FlagRegistry getInstance() {
        FlagRegistry flagRegistry;
        synchronized (FlagRegistry.class) {
            flagRegistry = instance;
        }
        return flagRegistry;
    }

    public static ListenerRegistry2 getListenerRegistry() {
        return getInstance().listenerRegistry;
    }
}
