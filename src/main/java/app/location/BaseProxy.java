/*
 * Client side of a Binder interface. createRequestParcel starts a request with the interface
 * token, then transact or transactForResult sends it and rethrows any exception the remote side
 * wrote. Both send methods recycle the request parcel, so callers must not reuse it.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
   private final IBinder remote;
   private final String descriptor;

   protected BaseProxy(IBinder remote, String descriptor) {
      this.remote = remote;
      this.descriptor = descriptor;
   }

   public IBinder asBinder() {
      return this.remote;
   }

   protected final Parcel createRequestParcel() {
      Parcel data = Parcel.obtain();
      // The receiving stub checks this token with enforceInterface before dispatching.
      data.writeInterfaceToken(this.descriptor);
      return data;
   }

   protected final void transact(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         this.remote.transact(code, data, reply, 0);
         // readException rethrows an exception that the remote side wrote into the reply.
         reply.readException();
      } finally {
         // Both parcels return to the pool even when the call throws.
         data.recycle();
         reply.recycle();
      }

   }

   /**
    * Sends the given code; the caller must recycle the returned reply.
    */
   protected final Parcel transactForResult(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         this.remote.transact(code, data, reply, 0);
         reply.readException();
      } catch (RuntimeException e) {
         reply.recycle();
         throw e;
      } finally {
         data.recycle();
      }

      return reply;
   }
}
