/*
 * Callback interface that hands a single Bundle to the side that registered it.
 */
package app.location;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleReceiver extends IInterface {

  void receiveBundle(Bundle bundle);
}
