/*
 * Turns a binder into a GoogleCertificatesApi. A same-process implementation registered under the
 * IGoogleCertificatesApi descriptor is returned directly; otherwise the binder is wrapped in a
 * GoogleCertificatesProxy. A null binder gives null.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;

public abstract class GoogleCertificatesStub extends BinderStubBase implements GoogleCertificatesApi {
    /**
     * Retrieve GoogleCertificatesApi Instance
     *
     * @param binder the binder
     * @return GoogleCertificatesApi Instance
     */
    public static GoogleCertificatesApi asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A local implementation is found only when the service lives in the caller's process, and
        // using it skips parceling entirely.
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGoogleCertificatesApi");
        if (queryLocalInterface instanceof GoogleCertificatesApi) {
            return (GoogleCertificatesApi) queryLocalInterface;
        }
        return new GoogleCertificatesProxy(binder);
    }

    protected GoogleCertificatesStub() {
        super(null);
    }
}
