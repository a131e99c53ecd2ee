/*
 * Wraps a remote-view binder and writes it to a parcel as a length-prefixed object whose only
 * field, number 2, is that binder.
 */
package o;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class RemoteVideoViewParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<RemoteVideoViewParcel> CREATOR = new RemoteVideoViewParcelCreator();
    private RemoteViewHandle payload;

    RemoteVideoViewParcel(IBinder iBinder) {
        payload = new RemoteViewHandle(IRemoteView.Stub.asInterface(iBinder));
    }

    @Override
    public final void writeToParcel(Parcel out, int flag) {
        // Object header; the length placeholder is filled in once the fields are written.
        out.writeInt(-45243);
        out.writeInt(0);
        // The body starts here, right after the zero length slot.
        final int prefixPos = out.dataPosition();
        ParcelWriter.writeIBinder(out, 2, payload.remoteView.asBinder(), false);
        int endPos = out.dataPosition();
        // Step back four bytes to overwrite that zero with the body size, then return to the end
        // so later writes append.
        out.setDataPosition(prefixPos - 4);
        out.writeInt(endPos - prefixPos);
        out.setDataPosition(endPos);
    }
}
