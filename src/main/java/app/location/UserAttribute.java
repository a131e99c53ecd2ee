/*
 * Represents one parcelable user attribute with a name, timestamp, origin and a long, double or
 * string value. Values arrive from a PendingAttribute or a raw object, which is sorted into the
 * matching typed field. They can also arrive as the full serialized field list, where a version 1
 * float is widened into the double field. writeToParcel writes the fields under numbered tags and
 * leaves the float slot empty.
 */
package app.location;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserAttribute extends ParcelableBase {
    private final int valueType;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Double doubleValue;
    public final String stringValue;
    public final String origin;

    /**
     * Checks long first, then double, then string, and returns null when none is set.
     */
    public final Object getValue() {
        Long longValue = this.longValue;
        if (longValue != null) return longValue;

        Double doubleValue = this.doubleValue;
        if (doubleValue != null) return doubleValue;

        String stringValue = this.stringValue;
        if (stringValue != null) return stringValue;

        return null;
    }

    /**
     * The pending attribute's package name is not carried over.
     */
    UserAttribute(PendingAttribute attr) {
        this(attr.name, attr.timestamp, attr.value, attr.origin);
    }

    UserAttribute(String name, long timestamp, Object value, String origin) {
        Checks.checkNotNull(name);
        // Attributes built from a plain value are marked as version 2, so any non-long number
        // lives in the double field.
        valueType = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;

        if (value == null) {
            longValue = null;
            doubleValue = null;
            stringValue = null;
            return;
        }

        // Only these exact wrapper types are accepted; an Integer or a Float, for example, falls
        // through to the exception below.
        if (value instanceof Long) {
            longValue = (Long) value;
            doubleValue = null;
            stringValue = null;
            return;
        }

        if (value instanceof String) {
            longValue = null;
            doubleValue = null;
            stringValue = (String) value;
            return;
        }

        if (value instanceof Double) {
            longValue = null;
            doubleValue = (Double) value;
            stringValue = null;
            return;
        }

        throw new IllegalArgumentException("User attribute given of un-supported type");
    }

    /**
     * Takes every serialized field; the float argument is read only when valueType is 1.
     */
    UserAttribute(int valueType, String name, long timestamp, Long longValue, Float floatValue, String stringValue,
                  String origin, Double doubleValue) {
        this.valueType = valueType;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;

        // Version 1 stored the number as a float.
        if (valueType == 1) {
            // A float of 1.5f becomes a double of 1.5. For any other version the given double is
            // kept and the float is ignored.
            if (floatValue != null) {
                doubleValue = floatValue.doubleValue();
            } else {
                doubleValue = null;
            }
        }
        this.doubleValue = doubleValue;

        this.stringValue = stringValue;
        this.origin = origin;
    }

    /**
     * Used to rebuild instances when reading them from a parcel.
     */
    public static final Parcelable.Creator<UserAttribute> CREATOR = new UserAttributeCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // finishObjectHeader needs the position returned here, so the header is begun before the
        // first field and finished after the last.
        int headerPos = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeInt(out, 1, valueType);
        ParcelWriter.writeString(out, 2, name, false);
        ParcelWriter.writeLong(out, 3, timestamp);
        ParcelWriter.writeLongObject(out, 4, longValue, false);
        // Slot 5 always stays empty; non-long numbers travel in slot 8 instead.
        ParcelWriter.writeFloatObject(out, 5, null, false);
        ParcelWriter.writeString(out, 6, stringValue, false);
        ParcelWriter.writeString(out, 7, origin, false);
        ParcelWriter.writeDoubleObject(out, 8, doubleValue, false);
        ParcelWriter.finishObjectHeader(out, headerPos);
    }
}
