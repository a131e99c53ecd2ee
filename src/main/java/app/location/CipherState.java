package app.location;

// Working state of the string decoders of ClientIdentity, WithdrawActivity and SafeIterableMap, guarded by LOCK.
final class CipherState {
    /**
     * The decoders share the static fields below, so each must hold LOCK while it uses them.
     */
    static final Object LOCK = new Object();
    static int index;
    static int length;
    static int left;
    static int right;
    static char current;

    // The round functions are absent from the first commit, so nothing is decoded: the key is left
    // as it is.
    static void processBlock(int[] key) {
    }

    // Absent from the first commit as well: returns its argument unchanged.
    static int mix(int value) {
        return value;
    }
}
