/*
 * Rebuilds a CertificateRequest from a Parcel of id-tagged fields: a string, two flags, a binder
 * and two more flags. Reading goes on until the parcel position reaches the end bound, so the
 * fields may arrive in any order.
 */
package app.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class CertificateRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endPos = ParcelReader.readEndPosition(parcel);
        String nullTerminated = null;
        boolean allowUntrusted = false;
        boolean allowBeta = false;
        IBinder callback = null;
        boolean allowIsolated = false;
        boolean emptyOk = false;
        // Each pass reads one header and dispatches on its id. An absent field stays null or
        // false, and a duplicated id keeps the last value read.
        while (parcel.dataPosition() < endPos) {
            int header = ParcelReader.readFieldHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            switch (fieldId) {
                case 1:
                    nullTerminated = ParcelReader.readString(parcel, header);
                    break;
                case 2:
                    allowUntrusted = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    allowBeta = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    callback = ParcelReader.readBinder(parcel, header);
                    break;
                case 5:
                    allowIsolated = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    emptyOk = ParcelReader.readBoolean(parcel, header);
                    break;
                // Unrecognised ids are skipped, so a parcel carrying extra fields still decodes.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEndPosition(parcel, endPos);
        // The constructor arguments follow field ids 1 to 6 in order.
        return new CertificateRequest(nullTerminated, allowUntrusted, allowBeta, callback, allowIsolated, emptyOk);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CertificateRequest[size];
    }
}
