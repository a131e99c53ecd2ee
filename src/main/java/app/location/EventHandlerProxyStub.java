/*
 * Decodes incoming transactions for EventHandlerProxy. Code 1 unpacks an event and calls logEvent.
 * Code 2 calls getCount and writes the result into the reply. Any other code returns false.
 */
package app.location;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class EventHandlerProxyStub extends BinderBase implements EventHandlerProxy {

  public EventHandlerProxyStub() {
    super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
  }

  @Override // app.location.BinderBase
  protected final boolean dispatchTransaction(int action, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    if (action != 1) {
      if (action != 2) {
        // Codes other than 1 and 2 are reported as not handled.
        return false;
      }
      int result = getCount();
      reply.writeNoException();
      // The count is written after the no-exception marker, so the caller reads the status first
      // and then the int.
      reply.writeInt(result);
    } else {
      // Parcel fields must be read in the order they were written: two strings, a typed Bundle,
      // then a long.
      String str = data.readString();
      String str2 = data.readString();
      Bundle bundle = ParcelBundleWriter.readTypedObject(data, Bundle.CREATOR);
      long l = data.readLong();
      ParcelBundleWriter.finishReading(data);
      logEvent(str, str2, bundle, l);
      reply.writeNoException();
    }
    return true;
  }
}
