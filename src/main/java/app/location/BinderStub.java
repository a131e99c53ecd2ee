/*
 * Service side of a Binder interface: it registers itself under a descriptor, checks the caller's
 * interface token on ordinary transaction codes, and passes each such call to dispatchTransaction
 * for subclasses to handle.
 */
package app.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
   public BinderStub(String descriptor) {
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
         // enforceInterface throws a SecurityException when the caller's token does not match this
         // descriptor.
         data.enforceInterface(this.getInterfaceDescriptor());
      } else if (super.onTransact(code, data, reply, flags)) {
         return true;
      }

      return this.dispatchTransaction(code, data, reply, flags);
   }
}
