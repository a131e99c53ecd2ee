/*
 * Base for callable script objects that carry a string-keyed property map. Equality, hashing and
 * string forms come from the name given at construction. Calls other than toString go through
 * CallDispatch, which looks the name up in the properties and invokes the ObjectValue found there,
 * and iteration yields the property keys.
 */
package app.location;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class ObjectValue implements PropertyHolder, Value
{
    @Override
    public int hashCode()
    { return name == null ? 0 : name.hashCode(); }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (!(obj instanceof ObjectValue))
        {
            return false;
        }

        ObjectValue other = (ObjectValue)obj;
        // An object with a null name equals only itself, through the identity check above.
        if (this.name != null)
        {
            return this.name.equals(other.name);
        }

        return false;
    }

    @Override
    public final Value call(String name, ExecutionContext execution, List<Value> arguments)
    {
        if ("toString".equals(name))
        {
            return new StringValue(this.name);
        }

        return CallDispatch.call(this, new StringValue(name), execution, arguments);
    }

    @Override
    public final Boolean asBoolean()
    {
        return true;
    }

    @Override
    public final Double asNumber()
    {
        return Double.NaN;
    }

    @Override
    public final boolean hasProperty(String name)
    { return properties.containsKey(name); }

    @Override
    public final void setProperty(String key, Value value)
    {
        // Setting null removes the key, so hasProperty then reports false instead of keeping a
        // null entry.
        if (value == null)
        {
            this.properties.remove(key);
        }
        else
        {
            this.properties.put(key, value);
        }
    }

    @Override
    public final Value getProperty(String key)
    {
        if (properties.containsKey(key))
        {
            return properties.get(key);
        }

        // Missing keys give Value.UNDEFINED rather than null.
        return Value.UNDEFINED;
    }

    protected final Map<String, Value> properties = new HashMap<String, Value>();

    /**
     * Called by CallDispatch when this object is found as a property under the called name.
     */
    public abstract Value invoke(ExecutionContext execution, List<Value> arguments);

    @Override
    public Value copy()
    {
        // Returns the same instance, so a copy shares this property map.
        return this;
    }

    public final String getName()
    {
        return this.name;
    }

    @Override
    public final String asString()
    {
        return name;
    }

    @Override
    public final Iterator<Value> iterator()
    {
        return CallDispatch.keyIterator(properties);
    }

    public ObjectValue(String name)
    {
        this.name = name;
    }

    protected final String name;
}
