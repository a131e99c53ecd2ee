/*
 * Service side of a Binder interface: it registers itself under a descriptor, checks the caller's
 * interface token on ordinary codes, then hands the call to dispatchTransaction.
 */
package app.location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStubBase extends Binder implements IInterface {
   public BinderStubBase(String descriptor) {
      this.attachInterface(this, descriptor);
   }

   public final IBinder asBinder() {
      return this;
   }

   protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Returning false tells Binder the code was not handled; subclasses override this to serve
      // calls.
      return false;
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
