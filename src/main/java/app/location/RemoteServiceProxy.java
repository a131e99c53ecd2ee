/*
 * Client-side Binder proxy. createParcel starts a request with the descriptor as interface token,
 * transact makes a blocking call and checks the reply for a remote exception, and transactOneWay
 * sends without waiting. Both send methods recycle the request parcel, so it must not be used
 * afterward.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteServiceProxy implements IInterface {
   private final IBinder remote;
   private final String descriptor;

   public RemoteServiceProxy(IBinder remote, String descriptor) {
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

   public final void transactOneWay(int code, Parcel data) {
      try {
         try {
            // Flag 1 is FLAG_ONEWAY: the call returns without waiting, so no reply parcel is
            // needed.
            this.remote.transact(1, data, (Parcel)null, 1);
         } finally {
            data.recycle();
         }
      } catch (Throwable thrown) {
         // Any failure, including a RemoteException from the send, leaves here unchanged and
         // unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   public final void transact(int code, Parcel data) throws RemoteException {
      Parcel reply = Parcel.obtain();

      try {
         this.remote.transact(code, data, reply, 0);
         reply.readException();
      } finally {
         data.recycle();
         // Both parcels are recycled whether or not readException throws.
         reply.recycle();
      }
   }

   // Rethrows checked exceptions such as RemoteException without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the original throwable is thrown as is; the return type
      // only lets callers write throw.
      throw (T) thrown;
   }
}
