/*
 * Service side of a Binder interface: it registers itself under a descriptor, checks the caller's
 * interface token on ordinary codes, and passes each such call to dispatchTransaction for
 * subclasses.
 */
package app.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStubDelegate extends Binder implements IInterface {
   public BinderStubDelegate(String descriptor) {
      // attachInterface makes queryLocalInterface return this object to callers in the same
      // process.
      this.attachInterface(this, descriptor);
   }

   public final IBinder asBinder() {
      return this;
   }

   protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      throw null;
   }

   public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Codes above the last user transaction are handled by Binder first.
      if (code <= 16777215) {
         data.enforceInterface(this.getInterfaceDescriptor());
      } else if (super.onTransact(code, data, reply, flags)) {
         return true;
      }

      return this.dispatchTransaction(code, data, reply, flags);
   }
}
