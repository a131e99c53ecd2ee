/*
 * Implements GoogleCertificatesApi by sending each call over the wrapped binder under the
 * IGoogleCertificatesApi descriptor. Each method writes its arguments into a parcel from
 * obtainParcel and sends it with transact using a fixed code: 5 for verifyCaller, 6 for
 * checkCertificate, 7 for isGoogleSigned and 8 for getCertificateInfo. It then reads the single
 * result from the reply and recycles the reply. These codes must match the codes the service side
 * dispatches on.
 */
package app.location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GoogleCertificatesProxy extends ServiceClientProxy implements GoogleCertificatesApi {
    GoogleCertificatesProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.IGoogleCertificatesApi");
    }

    @Override
    public final CertificateInfo checkCertificate(CertificateRequest request) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.writeParcelable(obtainParcel, request);
        Parcel transact = transact(6, obtainParcel);
        // The reply is parsed with CertificateInfo's creator, so the remote side must write that
        // type.
        CertificateInfo parcelableFlags = (CertificateInfo) ParcelWriter.readParcelable(transact, CertificateInfo.CREATOR);
        transact.recycle();
        return parcelableFlags;
    }

    @Override
    public final boolean isGoogleSigned() throws RemoteException {
        // This call has no arguments, so the parcel from obtainParcel is sent unchanged.
        Parcel transact = transact(7, obtainParcel());
        boolean readBoolean = ParcelWriter.readBoolean(transact);
        transact.recycle();
        return readBoolean;
    }

    @Override
    public final CertificateInfo getCertificateInfo(CertificateRequest request) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.writeParcelable(obtainParcel, request);
        Parcel transact = transact(8, obtainParcel);
        CertificateInfo parcelableFlags = (CertificateInfo) ParcelWriter.readParcelable(transact, CertificateInfo.CREATOR);
        transact.recycle();
        return parcelableFlags;
    }

    @Override
    public final boolean verifyCaller(VerificationRequest verificationRequest, ObjectWrapper objectWrapper) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelWriter.writeParcelable(obtainParcel, verificationRequest);
        // The wrapper is written as a binder after the request, and the receiver must read the two
        // in this order.
        ParcelWriter.writeStrongInterface(obtainParcel, objectWrapper);
        Parcel transact = transact(5, obtainParcel);
        boolean readBoolean = ParcelWriter.readBoolean(transact);
        transact.recycle();
        return readBoolean;
    }
}
