/*
 * Binder interface with one call, which takes a request and a BinderService callback.
 */
package app.location;

import android.os.IInterface;

public interface ResultCallback2 extends IInterface
{
    public abstract void getService(BinderService callbacks, GetServiceRequest request);
}
