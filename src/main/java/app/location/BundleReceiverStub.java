/*
 * Receiving side of BundleReceiver: unpacks an incoming transaction into a Bundle and passes it to
 * the subclass's receiveBundle.
 */
package app.location;

import android.os.Bundle;
import android.os.Parcel;

public abstract class BundleReceiverStub extends BinderBase implements BundleReceiver {

  public BundleReceiverStub() {
    super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
  }

  @Override // app.location.BinderBase
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
    // Code 1 is the only transaction handled here; its payload is one typed Bundle.
    if (code == 1) {
      Bundle args = ParcelBundleWriter.readTypedObject(data, Bundle.CREATOR);
      ParcelBundleWriter.finishReading(data);
      receiveBundle(args);
      reply.writeNoException();
      return true;
    }
    // Any other code is reported as not handled.
    return false;
  }
}
