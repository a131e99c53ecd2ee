/*
 * Reads typed values out of an Android Bundle and writes a single value into one. getValue falls
 * back to the default for a missing or null entry and rejects an entry of the wrong runtime type.
 * putValue stores Double and Long under their own type and anything else as its string form,
 * always under the key "value".
 */
package app.location;

import android.os.Bundle;

public final class BundleValues {

    @SuppressWarnings("unchecked")
    public static <T> T getValue(Bundle bundle, String field, Class<T> rawType, T defaultValue) {
        Object bundleValue = bundle.get(field);
        if (bundleValue == null) {
            return defaultValue;
        }

        // isAssignableFrom accepts subclasses, so asking for Number matches a stored Long, but a
        // stored Integer asked for as Long throws instead of being converted.
        if (!rawType.isAssignableFrom(bundleValue.getClass())) {
            throw new IllegalStateException(
                    String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                            field, rawType.getCanonicalName(), bundleValue.getClass().getCanonicalName()));
        }
        return (T) bundleValue;
    }

    public static void putValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);

        } else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);

        } else {
            // A null value reaches this branch, because instanceof is false for null, and toString
            // then throws NullPointerException.
            bundle.putString("value", value.toString());
        }
    }
}
