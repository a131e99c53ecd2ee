/*
 * Singleton lookup tables for arithmetic modulo 929, plus cached zero and one polynomials and a
 * factory for single-term polynomials.
 */
package app.location;

/** Exponent and logarithm tables over GF(929), built from the generator 3. */
public final class ExpLogTables {
    public static final ExpLogTables INSTANCE = new ExpLogTables();
    public final int size = 929;
    public final int[] exp = new int[929];
    public final int[] log = new int[929];
    public final ModulusPoly zero;
    public final ModulusPoly one;

    private ExpLogTables() {
        int value = 1;
        for (int index = 0; index < 929; index++) {
            this.exp[index] = value;
            // The largest product is 928 * 3 = 2784, so the int never overflows before reduction.
            value = (value * 3) % 929;
        }
        // Stops at 927 because the powers repeat with period 928, so exp[928] is 1 again and would
        // overwrite log[1] = 0. log[0] stays unset, and multiply never reads it.
        for (int index = 0; index < 928; index++) {
            this.log[this.exp[index]] = index;
        }
        int[] zeroCoefficients = new int[1];
        zeroCoefficients[0] = 0;
        this.zero = new ModulusPoly(this, zeroCoefficients);
        int[] oneCoefficients = new int[1];
        oneCoefficients[0] = 1;
        this.one = new ModulusPoly(this, oneCoefficients);
    }

    public final ModulusPoly getPolynomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        } else if (coefficient == 0) {
            return this.zero;
        } else {
            // Only index 0 holds the coefficient; every other slot stays zero.
            int[] coefficients = new int[(degree + 1)];
            coefficients[0] = coefficient;
            return new ModulusPoly(this, coefficients);
        }
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int[] expTable = this.exp;
        int[] logTable = this.log;
        // Adds logarithms and wraps at 928, the period of the powers. Example: multiply(3, 9)
        // gives log 1 + 2 = 3 and exp[3] = 27.
        return expTable[(logTable[a] + logTable[b]) % 928];
    }
}
