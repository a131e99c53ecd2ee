package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writes numbered fields into a Parcel: each field starts with a header int holding the value size
 * in the upper 16 bits and the field id in the lower 16; 0xFFFF there means the size follows in its
 * own int. An object is field 20293 around its fields. SafeParcelReader reads them back.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    // A null value is left out, or written as a field of size 0 when writeNull is set.
    private static boolean writeNull(Parcel parcel, int id, Object value, boolean writeNull) {
        // With writeNull the header is the bare id: size 0 in the upper bits and no value after
        // it.
        if (value == null && writeNull) {
            parcel.writeInt(id);
        }
        return value == null;
    }

    // Writes a header with a size placeholder; returns where the value starts.
    private static int beginVariable(Parcel parcel, int id) {
        // The id must stay below 0x10000 or it spills into the size bits. For id 3 the header is
        // 0xFFFF0003.
        parcel.writeInt(0xFFFF0000 | id);
        // Placeholder for the size, patched by finishVariable.
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Patches the placeholder with the size written since start.
    private static void finishVariable(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // start is the position just after the placeholder, so start - 4 is the placeholder
        // itself.
        parcel.setDataPosition(start - 4);
        // The size counts only the value bytes: start 108 and end 120 give 12.
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int beginObjectHeader(Parcel parcel) {
        // The returned start must be handed to finishObjectHeader after the fields.
        return beginVariable(parcel, 20293);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        finishVariable(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        // A fixed size of 4 fits in the header, so no size int follows: id 2 gives 0x00040002.
        parcel.writeInt(4 << 16 | id);
        parcel.writeInt(value);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (writeNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginVariable(parcel, id);
        parcel.writeString(value);
        finishVariable(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (writeNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginVariable(parcel, id);
        value.writeToParcel(parcel, flags);
        finishVariable(parcel, start);
    }

    /**
     * The elements are Parcelables, written as a typed list.
     */
    public static void writeList(Parcel parcel, int id, List value, boolean writeNull) {
        if (writeNull(parcel, id, value, writeNull)) {
            return;
        }
        int start = beginVariable(parcel, id);
        parcel.writeTypedList(value);
        finishVariable(parcel, start);
    }
}
