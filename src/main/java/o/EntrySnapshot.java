/*
 * Bundles three long values, a flag and a payload into one object whose public final fields are
 * set once by the constructor.
 */
package o;

final class EntrySnapshot {
    public final long firstValue;
    public final long secondValue;
    public final boolean enabled;
    public final long thirdValue;
    public final DirectCallImpl$deleteCustomItems$2$2 payload;

    /**
     * Stores each argument as given without checks, so a null payload stays null.
     */
    EntrySnapshot(long firstValue, long secondValue, boolean enabled, long thirdValue, DirectCallImpl$deleteCustomItems$2$2 payload) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.enabled = enabled;
        this.thirdValue = thirdValue;
        this.payload = payload;
    }
}
