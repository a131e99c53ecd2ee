/*
 * Binder client proxy whose transact makes one blocking call, rethrows any remote exception, and
 * recycles both parcels afterwards.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy implements IInterface {
   private final IBinder remote;
   private final String descriptor;

   public ServiceProxy(IBinder remote, String descriptor) {
      this.remote = remote;
      this.descriptor = descriptor;
   }

   public final IBinder asBinder() {
      return this.remote;
   }

   public final Parcel createParcel() {
      Parcel data = Parcel.obtain();
      // The remote stub checks this token before dispatching the call.
      data.writeInterfaceToken(this.descriptor);
      return data;
   }

   public final void transact(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         this.remote.transact(code, data, reply, 0);
         // readException rethrows an exception the remote side wrote into the reply.
         reply.readException();
      } finally {
         // Cleanup runs even when the call throws, so the request parcel is spent after transact.
         data.recycle();
         reply.recycle();
      }
   }
}
