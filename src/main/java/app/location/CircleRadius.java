/*
 * Four static flag queries all read one shared FlagSet held by the single instance, which is a
 * DefaultFlagSet created when the class loads.
 */
package app.location;

public final class CircleRadius implements Supplier<FlagSet> {
    private static CircleRadius INSTANCE = new CircleRadius();
    /**
     * ofInstance hands back the same DefaultFlagSet on every get.
     */
    private final Supplier<FlagSet> delegate = Suppliers.ofInstance(new DefaultFlagSet());

    @Override
    public final FlagSet get() {
        return this.delegate.get();
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    public static boolean isVisible() {
        return INSTANCE.get().isVisible();
    }

    public static boolean isActive() {
        return INSTANCE.get().isActive();
    }

    public static boolean isReady() {
        return INSTANCE.get().isReady();
    }
}
