/*
 * Stores up to ten int values by index and records the indices that have been set as bits in mask.
 */
package o;

public final class ValueSet {

    public int mask;
    public final int[] values = new int[10];

    private int maskB;
    private int maskA;

    public final ValueSet set(int i, int i2) {
        // An index of 10 or more leaves all state unchanged and still returns this for chaining.
        if (i >= this.values.length) {
            return this;
        }
        // For i = 3 the bit is 8: it is set in mask and cleared in maskA and maskB.
        int i3 = 1 << i;
        this.mask = i3 | this.mask;
        this.maskA &= i3 ^ -1;
        this.values[i] = i2;
        this.maskB &= i3 ^ -1;
        return this;
    }
}
