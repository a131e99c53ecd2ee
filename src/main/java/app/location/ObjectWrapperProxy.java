/*
 * Binder proxy for IObjectWrapper that declares no calls beyond what ServiceClientProxy provides.
 */
package app.location;

import android.os.IBinder;

public final class ObjectWrapperProxy extends ServiceClientProxy implements ObjectWrapper {
    ObjectWrapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
