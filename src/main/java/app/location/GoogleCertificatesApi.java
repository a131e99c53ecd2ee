/*
 * Declares the remote certificate calls: two that return CertificateInfo for a request, a
 * signed-status query, and a caller verification that takes an ObjectWrapper. Each call may fail
 * with RemoteException.
 */
package app.location;

import android.os.IInterface;
import android.os.RemoteException;

public interface GoogleCertificatesApi extends IInterface {
    CertificateInfo checkCertificate(CertificateRequest request)
            throws RemoteException;

    boolean isGoogleSigned() throws RemoteException;

    CertificateInfo getCertificateInfo(CertificateRequest request)
            throws RemoteException;

    boolean verifyCaller(VerificationRequest verificationRequest, ObjectWrapper objectWrapper)
            throws RemoteException;
}
