/*
 * Binder interface under the IObjectWrapper descriptor. asInterface returns null for a null binder
 * and the local object when the binder belongs to this process and implements the interface.
 * Otherwise it returns an ObjectWrapperProxy wrapping the remote binder.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
    public static abstract class Stub extends BinderStubBase implements ObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder object) {
            IInterface queryLocalInterface;
            if (object == null) {
                return null;
            }
            queryLocalInterface = object.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return queryLocalInterface instanceof ObjectWrapper ? (ObjectWrapper) queryLocalInterface : new ObjectWrapperProxy(object);
        }
    }
}
