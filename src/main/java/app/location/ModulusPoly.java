/*
 * Polynomials whose coefficients are integers mod 929, stored highest degree first, so
 * coefficients[0] is the leading term and the last entry is the constant. Construction strips
 * leading zeros, which makes a zero leading coefficient mean the polynomial is zero. Add,
 * subtract, multiply and negate reduce each coefficient mod 929. Products of two coefficients go
 * through the shared ExpLogTables field, and mixing polynomials from different fields throws.
 */
package app.location;

public final class ModulusPoly {
    public final ExpLogTables field;
    public final int[] coefficients;

    public ModulusPoly(ExpLogTables field, int[] coefficients) {
        // An empty array is rejected; an array with no leading zero is stored as given, without
        // copying.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        if (coefficientsLength <= 1 || coefficients[0] != 0) {
            this.coefficients = coefficients;
            return;
        }
        // For example, {0,0,3,4} gives firstNonZero 2 and is trimmed to {3,4}.
        int firstNonZero = 1;
        while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
            firstNonZero++;
        }
        if (firstNonZero == coefficientsLength) {
            // All-zero input collapses to the single-entry zero {0}.
            this.coefficients = new int[]{ 0 };
            return;
        }
        int[] trimmed = new int[coefficientsLength - firstNonZero];
        this.coefficients = trimmed;
        System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
    }

    public final int evaluate(int a) {
        // At 0 only the constant term survives; at 1 the value is the coefficient sum mod 929, so
        // {928,5} gives (928+5)%929 = 4.
        if (a == 0) {
            return coefficients[coefficients.length - 1];
        }
        if (a == 1) {
            int sum = 0;
            for (int coefficient : coefficients) {
                sum = (sum + coefficient) % 929;
            }
            return sum;
        }
        // Horner's rule: for each lower term, multiply the running value by a in the field and add
        // that coefficient.
        int result = coefficients[0];
        int size = coefficients.length;
        for (int i = 1; i < size; i++) {
            result = (field.multiply(a, result) + coefficients[i]) % 929;
        }
        return result;
    }

    public final ModulusPoly add(ModulusPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (coefficients[0] == 0) {
            return other;
        } else {
            if (other.coefficients[0] == 0) {
                return this;
            } else {
                int[] smallerCoefficients = coefficients;
                int[] largerCoefficients = other.coefficients;
                // After this step smallerCoefficients holds the array at least as long as the
                // other, and sumDiff takes its length.
                if (smallerCoefficients.length <= largerCoefficients.length) {
                    int[] temp = smallerCoefficients;
                    smallerCoefficients = largerCoefficients;
                    largerCoefficients = temp;
                }
                int[] sumDiff = new int[smallerCoefficients.length];
                int lengthDiff = smallerCoefficients.length - largerCoefficients.length;
                // The extra high-order terms are copied unchanged and the rest are added aligned
                // at the low end. For example, {1,2,3}+{4,5} has lengthDiff 1 and gives {1,6,8}.
                System.arraycopy(smallerCoefficients, 0, sumDiff, 0, lengthDiff);
                for (int i = lengthDiff; i < smallerCoefficients.length; i++) {
                    sumDiff[i] = (largerCoefficients[i - lengthDiff] + smallerCoefficients[i]) % 929;
                }
                return new ModulusPoly(field, sumDiff);
            }
        }
    }

    public final ModulusPoly subtract(ModulusPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (other.coefficients[0] == 0) {
            return this;
        } else {
            // Subtraction is addition of the negation.
            return add(other.negate());
        }
    }

    public final ModulusPoly multiply(ModulusPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("ModulusPolys do not have same ModulusGF field");
        } else if (coefficients[0] == 0 || other.coefficients[0] == 0) {
            return field.zero;
        } else {
            int[] aCoefficients = coefficients;
            int aLength = aCoefficients.length;
            int[] bCoefficients = other.coefficients;
            int bLength = bCoefficients.length;
            // Degrees add, so 3 and 2 coefficients give 4; each pair's field product is
            // accumulated mod 929.
            int[] product = new int[aLength + bLength - 1];
            for (int i = 0; i < aLength; i++) {
                int aCoeff = aCoefficients[i];
                for (int j = 0; j < bLength; j++) {
                    product[i + j] =
                            (product[i + j] + field.multiply(aCoeff, bCoefficients[j])) % 929;
                }
            }
            return new ModulusPoly(field, product);
        }
    }

    public final ModulusPoly negate() {
        int[] negatedCofficient = new int[coefficients.length];
        for (int i = 0; i < negatedCofficient.length; i++) {
            // Maps 0 to 0 and, for example, 5 to 924.
            negatedCofficient[i] = (929 - coefficients[i]) % 929;
        }
        return new ModulusPoly(field, negatedCofficient);
    }

    public final ModulusPoly scale(int scalar) {
        // Scaling by 0 returns the field's zero and scaling by 1 returns this object itself.
        if (scalar == 0) {
            return field.zero;
        } else if (scalar == 1) {
            return this;
        } else {
            int[] scaledCoefficients = new int[coefficients.length];
            for (int i = 0; i < scaledCoefficients.length; i++) {
                scaledCoefficients[i] = field.multiply(coefficients[i], scalar);
            }
            return new ModulusPoly(field, scaledCoefficients);
        }
    }

    @Override
    public final String toString() {
        // Reserves about eight characters per non-constant term.
        StringBuilder result = new StringBuilder(coefficients.length - 1 << 3);

        // Here i is the exponent, so {3,0,1} prints "3x^2 + 1"; zero terms are skipped.
        for (int i = coefficients.length - 1; i >= 0; i--) {
            int coefficient = coefficients[coefficients.length - 1 - i];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }

                // A coefficient of 1 is printed only on the constant term.
                if (i == 0 || coefficient != 1) {
                    result.append(coefficient);
                }

                if (i != 0) {
                    if (i == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(i);
                    }
                }
            }
        }

        return result.toString();
    }
}
