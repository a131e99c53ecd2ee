/*
 * Wraps a primitive boolean as a script Value that compares by its truth value, converts to number
 * and string forms, and answers only the toString call, rejecting any other method name.
 */
package app.location;

import java.util.Iterator;
import java.util.List;

public final class BooleanValue implements Value
{
    @Override
    public final int hashCode()
    {
        // Hashes through the boxed Boolean so two instances that equals treats as equal also share
        // a hash code.
        return Boolean.valueOf(value).hashCode();
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (!(obj instanceof BooleanValue))
        {
            return false;
        }

        BooleanValue p = (BooleanValue)obj;
        return value == p.value;
    }

    @Override
    public final Value call(String name, ExecutionContext execution, List<Value> arguments)
    {
        if (!"toString".equals(name))
        {
            // For example, calling foo on true throws with the message true.foo is not a function.
            Object[] objArr = new Object[] { Boolean.toString(value), name };
            String str = "%s.%s is not a function.";
            throw new IllegalArgumentException(String.format(str, objArr));
        }

        return new StringValue(Boolean.toString(value));
    }

    @Override
    public final Value copy()
    {
        return new BooleanValue(value);
    }

    @Override
    public final Boolean asBoolean()
    {
        return value;
    }

    @Override
    public final Double asNumber()
    {
        // true converts to 1.0 and false to 0.0.
        return (value) ? 1.0 : 0.0;
    }

    @Override
    public final String asString()
    {
        return Boolean.toString(value);
    }

    @Override
    public final Iterator<Value> iterator()
    {
        return null;
    }

    @Override
    public final String toString()
    {
        return String.valueOf(value);
    }
    public BooleanValue(Boolean value)
    {
        // A null argument is stored as false, so the field always holds a definite value.
        if (value == null)
        {
            this.value = false;
        }
        else
        {
            this.value = (Boolean)value;
        }

    }
    private final boolean value;
}
