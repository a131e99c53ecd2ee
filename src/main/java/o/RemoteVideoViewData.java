package o;

import android.os.Parcel;
import android.os.Parcelable;

public final class RemoteVideoViewData extends SafeParcelableBase {
    public static final Parcelable.Creator<RemoteVideoViewData> CREATOR = new RemoteVideoViewDataCreator();
    private int first;
    private int second;
    private byte[] bytes;

    public RemoteVideoViewData(int first, int second, byte[] bytes) {
        this.first = first;
        this.second = second;
        this.bytes = bytes;
    }

    @Override
    public final void writeToParcel(Parcel out, int flag) {
        // Object header; the length placeholder is filled in once the fields are written.
        out.writeInt(-45243);
        out.writeInt(0);
        final int prefixPos = out.dataPosition();
        int first = this.first;
        // Field 2, 4-byte int
        out.writeInt(262146);
        out.writeInt(first);
        int second = this.second;
        // Field 3, 4-byte int
        out.writeInt(262147);
        out.writeInt(second);
        byte[] bytes = this.bytes;
        // A null array writes no field 4 at all, so readers must treat its absence as null.
        if (bytes != null) {
            // Field 4 with a length that is filled in after the array is written
            out.writeInt(0xFFFF0004);
            out.writeInt(0);
            final int prefixPos2 = out.dataPosition();
            out.writeByteArray(bytes);
            int endPos2 = out.dataPosition();
            // Patches the field's own length slot before the outer object length, so both count
            // from their own start position.
            out.setDataPosition(prefixPos2 - 4);
            out.writeInt(endPos2 - prefixPos2);
            out.setDataPosition(endPos2);
        }
        int endPos = out.dataPosition();
        out.setDataPosition(prefixPos - 4);
        out.writeInt(endPos - prefixPos);
        out.setDataPosition(endPos);
    }
}
