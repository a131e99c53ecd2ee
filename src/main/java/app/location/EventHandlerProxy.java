/*
 * Callback that receives logged events, each with two strings, a Bundle and a timestamp, and
 * reports a count.
 */
package app.location;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface EventHandlerProxy extends IInterface {

  int getCount() throws RemoteException;

  void logEvent(String name, String origin, Bundle parms, long timestamp);
}
