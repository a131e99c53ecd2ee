/*
 * Abstract type with one public, mutable static field holding an instance.
 */
package app.location;

public abstract class InstanceHolder {
    public static InstanceHolder INSTANCE;
}
