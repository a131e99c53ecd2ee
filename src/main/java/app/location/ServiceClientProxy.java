/*
 * Binder client proxy with a blocking call whose reply goes to the caller and a one-way send.
 * createParcel writes the interface token first, and each send recycles the request parcel.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceClientProxy implements IInterface {
   private final IBinder remote;
   private final String descriptor;

   public ServiceClientProxy(IBinder remote, String descriptor) {
      this.remote = remote;
      this.descriptor = descriptor;
   }

   public final IBinder asBinder() {
      return this.remote;
   }

   public final Parcel createParcel() {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(this.descriptor);
      return data;
   }

   public final Parcel transactForResult(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         this.remote.transact(code, data, reply, 0);
         reply.readException();
      } catch (RuntimeException e) {
         // A runtime exception, such as one from readException, recycles the reply before
         // rethrowing; on success the caller owns the reply and must recycle it.
         reply.recycle();
         throw e;
      } finally {
         data.recycle();
      }

      return reply;
   }

   public final void transactOneWay(int code, Parcel data) throws RemoteException {
      try {
         // Flag 1 makes the call one-way, so no reply parcel is passed.
         this.remote.transact(2, data, (Parcel)null, 1);
      } finally {
         data.recycle();
      }

   }
}
