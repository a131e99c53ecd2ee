/*
 * Rebuilds ConnectionInfo from a tagged parcel: version at id 1, a binder at 2, a nested
 * ConnectionResult at 3 and two booleans at 4 and 5, read in any order until the object's end.
 * Missing fields default to 0, null or false, and unrecognized ids are skipped.
 */
package app.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ConnectionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ConnectionInfo[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int start = SafeParcelReader.readHeader(parcel);
        IBinder iBinderTmp = null;
        ConnectionResult connectionResult = null;
        int i = 0;
        boolean flag = false;
        boolean flag1 = false;
        while (parcel.dataPosition() < start) {
            int f = SafeParcelReader.readFieldHeader(parcel);
            int i1 = SafeParcelReader.getFieldId(f);
            if (i1 == 1) {
                i = SafeParcelReader.readInt(parcel, f);
                continue;
            }
            if (i1 == 2) {
                // The raw binder is kept as it is, and ConnectionInfo converts it to an
                // AccountAccessor only on request.
                iBinderTmp = SafeParcelReader.readIBinder(parcel, f);
                continue;
            }
            if (i1 == 3) {
                connectionResult = SafeParcelReader.readParcelable(parcel, f, ConnectionResult.CREATOR);
                continue;
            }
            if (i1 == 4) {
                flag = SafeParcelReader.readBoolean(parcel, f);
                continue;
            }
            if (i1 == 5) {
                flag1 = SafeParcelReader.readBoolean(parcel, f);
                continue;
            }
            SafeParcelReader.skipUnknownField(parcel, f);
        }
        SafeParcelReader.validateObjectHeader(parcel, start);
        // The id 4 flag becomes required and the id 5 flag becomes optional, matching the order of
        // ConnectionInfo's constructor parameters.
        return new ConnectionInfo(i, iBinderTmp, connectionResult, flag, flag1);
    }
}
