package app.location;

/**
 * The field of integers modulo 929 that ModulusPoly computes in: products go through exponent and logarithm tables
 * of the generator 3.
 */
public final class ModulusField {
    private final int[] expTable = new int[929];
    private final int[] logTable = new int[929];
    final ModulusPoly zero;

    public ModulusField() {
        int x = 1;
        for (int i = 0; i < 929; i++) {
            expTable[i] = x;
            x = (x * 3) % 929;
        }
        for (int i = 0; i < 928; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new ModulusPoly(this, new int[]{0});
    }

    final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % 928];
    }
}
