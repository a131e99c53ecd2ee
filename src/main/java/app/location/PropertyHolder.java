package app.location;

/**
 * Used for name lookup in CallDispatch.call.
 */
public interface PropertyHolder
{
    // Checks if this contains a property with the given key.
    // Returns true if the |key| is contained in this and false otherwise.
    public abstract boolean hasProperty(String key);
    // Gets the property with the given key.
    public abstract Value getProperty(String key);
    // Sets the property with the given |key| to |value|.
    public abstract void setProperty(String key, Value value);
}
