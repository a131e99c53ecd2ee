/*
 * Abstract base whose subclasses must supply a long value through getMillis.
 */
package app.location;

public abstract class DurationBase extends ReadableDurationBase {
    protected abstract long getMillis();
}
