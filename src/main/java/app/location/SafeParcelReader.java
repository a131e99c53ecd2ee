package app.location;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reads the numbered fields ParcelWriter writes.
 */
public final class SafeParcelReader {
    private SafeParcelReader() {
    }

    /**
     * Each field starts with one int: the field id in the low 16 bits and the size in the high 16.
     */
    public static int readFieldHeader(Parcel parcel) {
        return parcel.readInt();
    }

    /**
     * Example: header 0x00080003 gives id 3, and readSize then gives 8.
     */
    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    // The size from the header, or from the int after it when the header holds 0xFFFF.
    private static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    private static void checkSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new IllegalArgumentException("field " + getFieldId(header) + " has size " + size + ", expected " + expected);
        }
    }

    /**
     * Reads the object header and returns the position where the object's fields end.
     */
    public static int readHeader(Parcel parcel) {
        // This must be the first read of an object. The returned end goes to validateObjectHeader
        // after all fields are read.
        int header = readFieldHeader(parcel);
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (getFieldId(header) != 20293 || size < 0 || start + size > parcel.dataSize()) {
            throw new IllegalArgumentException("no object header at " + start);
        }
        return start + size;
    }

    public static void validateObjectHeader(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("object ends at " + parcel.dataPosition() + ", expected " + end);
        }
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // The header, and any extended size int, is already consumed here, so only the payload is
        // skipped.
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int readInt(Parcel parcel, int header) {
        // Fixed-size reads throw unless the declared size matches, so a field of another type
        // fails instead of being misread.
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    public static float readFloat(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readFloat();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return readInt(parcel, header) != 0;
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // Size 0 stands for null, and the position stays right after the header.
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // Seek to the declared end so any bytes after the value are skipped; readParcelable and
        // readTypedList do the same.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T extends Parcelable> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> value = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return value;
    }
}
