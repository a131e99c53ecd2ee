/*
 * Value converter that also resolves a time system and extracts field values for a partial time.
 */
package app.location;

public interface PartialValueConverter extends ValueConverter {
    TimeSystem resolveTimeSystem(Object obj, TimeSystem timeSystem);

    int[] getFieldValues(PartialTime partial, Object obj, TimeSystem timeSystem, TimeFormatter formatter);
}
