/*
 * Holds a remote binder and its descriptor and exposes the binder through asBinder.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;

public class BaseServiceProxy implements IInterface {
   private final IBinder binder;
   private final String descriptor;

   protected BaseServiceProxy(IBinder binder, String descriptor) {
      this.binder = binder;
      this.descriptor = descriptor;
   }

   public final IBinder asBinder() {
      return this.binder;
   }
}
