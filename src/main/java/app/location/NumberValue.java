/*
 * Wraps a double as a script Value with truthiness, number-to-text conversion and toString as its
 * one callable method. Text is plain decimal for exponents from -6 through 20 and exponent
 * notation with e+ or e- outside that range. Equality and hashing go through Double, so NaN equals
 * NaN.
 */
package app.location;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

public final class NumberValue implements Value
{
    @Override
    public final int hashCode()
    { return value.hashCode(); }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }

        if (!(obj instanceof NumberValue))
        {
            return false;
        }

        NumberValue other = (NumberValue)obj;
        return value.equals(other.value);
    }

    @Override
    public final Value call(String name, ExecutionContext execution, List<Value> arguments)
    {
        if (!"toString".equals(name))
        {
            Object[] objArr = new Object[] { asString(), name };
            String str = "%s.%s is not a function.";
            throw new IllegalArgumentException(String.format(str, objArr));
        }

        return new StringValue(asString());
    }

    @Override
    public final Value copy()
    {
        return new NumberValue(value);
    }

    @Override
    public final Boolean asBoolean()
    {
        // NaN and both zeros are false; every other value, infinities included, is true.
        return !Double.isNaN(value) && value != 0;
    }

    @Override
    public final Double asNumber()
    {
        return value;
    }

    @Override
    public final String asString()
    {
        if (Double.isNaN(value))
        {
            return "NaN";
        }

        if (Double.isInfinite(value))
        {
            return value > 0 ? "Infinity" : "-Infinity";
        }

        // Decimal form of the value without trailing zeros
        BigDecimal dec = BigDecimal.valueOf(value);
        // Zero, negative zero included, is replaced by an unscaled 0 so it prints as "0" with
        // precision 1.
        BigDecimal stripped = dec.signum() == 0 ? BigDecimal.ZERO.setScale(0) : dec.stripTrailingZeros();

        // Ensure correct rounding of decimals
        DecimalFormat formatter = new DecimalFormat("0E0");
        formatter.setRoundingMode(RoundingMode.HALF_UP);

        // Puts every significant digit into the fraction so the exponent form loses nothing, e.g.
        // 1234.5 gives "1.2345E3" and 1.5E+21 gives "1.5E21".
        int precisionDelta = stripped.precision() - 1;
        formatter.setMinimumFractionDigits(precisionDelta);

        // The pattern always yields an exponent part, e.g. 0.00001 formats as "1E-5".
        String rawValue = formatter.format(stripped);
        int index = rawValue.indexOf("E");

        if (index > 0)
        {
            int exponent = Integer.parseInt(rawValue.substring(index + 1));
            // Exponents -6 through 20 print in full via toPlainString: 1234.5 stays "1234.5" and
            // 0.00001 gives "0.00001".
            if ((exponent < 0 && exponent > -7) || (exponent >= 0 && exponent < 21))
            {
                rawValue = stripped.toPlainString();
            }
            else
            {
                // Outside that range the exponent gets an explicit sign: 1.5E21 becomes "1.5e+21"
                // and 1E-7 becomes "1e-7"; the e- replacement runs first, otherwise the next
                // replace would turn E- into e+-.
                rawValue = rawValue.replace("E-", "e-");
                rawValue = rawValue.replace("E", "e+");
            }
        }

        return rawValue;
    }

    @Override
    public final Iterator<Value> iterator()
    {
        return null;
    }

    @Override
    public final String toString()
    {
        return asString();
    }

    public NumberValue(Double value)
    {
        if (value == null)
        {
            // A null argument becomes NaN.
            this.value = Double.NaN;
        }
        else
        {
            this.value = (Double)value;
        }

    }
    private final Double value;
}
