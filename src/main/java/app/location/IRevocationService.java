/*
 * Binder interface with two calls that take no arguments, dispatched by RevocationServiceStub.
 */
package app.location;

import android.os.IInterface;

public interface IRevocationService extends IInterface {
    void clearAccount();

    void revokeAccess();
}
