/*
 * Binds the base proxy to the string-provider interface descriptor and adds no methods of its own.
 */
package app.location;

import android.os.IBinder;

public final class StringProviderProxy extends ServiceClientProxy implements ClientMarker {
    StringProviderProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IStringProvider");
    }
}
