/*
 * Flag accessors backed by one static instance whose supplier wraps a DefaultFlagValues. Each
 * static call fetches the FlagValues from that supplier and reads one boolean.
 */
package app.location;

public final class FlagCache implements ValueSupplier {

    private static FlagCache instance = new FlagCache();

    private final ValueSupplier<FlagValues> supplier = ValueSuppliers.of(new DefaultFlagValues());

    @Override // app.location.ValueSupplier
    public final Object get() {
        return (FlagValues) this.supplier.get();
    }

    public static boolean enabled() {
        return ((FlagValues) instance.get()).enabled();
    }

    public static boolean enabledByDefault() {
        return ((FlagValues) instance.get()).enabledByDefault();
    }
}
