/*
 * Declares the calls accepted by a binder-based measurement service. Every method returns void.
 * Callers that need data pass a BundleReceiver or an EventHandlerProxy, which are binder objects
 * that the other side can call back. Arguments are wrapped objects, Bundles, names and long
 * timestamps. Many names are overloaded, so the argument types decide which call is made.
 */
package app.location;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

public interface AppMeasurementService extends IInterface {

  /**
   * No request returns its data directly; the BundleReceiver passed in is the only channel for a
   * Bundle to come back.
   */
  void requestStatus(BundleReceiver receiver);

  void requestSettings(BundleReceiver receiver);

  void requestState(BundleReceiver receiver);

  void applyTimestamp(long timestamp);

  void applyBundle(Bundle params, long timestamp);

  void requestValues(String origin, String name, boolean enabled, BundleReceiver receiver);

  void releaseWrapper(ObjectWrapper wrapper, long timestamp);

  void attachWrapper(ObjectWrapper wrapper, String name, String origin, long timestamp);

  void queryWrapper(ObjectWrapper wrapper, BundleReceiver receiver, long timestamp);

  void initializeWrapper(ObjectWrapper wrapper, ServiceOptions options, long timestamp);

  void requestBundle(BundleReceiver receiver);

  void requestTypedBundle(BundleReceiver receiver, int type);

  void registerClient(ClientMarker client);

  void registerHandler(EventHandlerProxy handler);

  /**
   * beginSession has seven overloads told apart only by parameter types, so changing one signature
   * can quietly rebind existing calls to another overload.
   */
  void beginSession(int code, String name, ObjectWrapper wrapper1, ObjectWrapper wrapper2, ObjectWrapper wrapper3);

  void beginSession(Bundle parms);

  void beginSession(Bundle parms, BundleReceiver receiver, long timestamp);

  void beginSession(String name, long timestamp);

  void beginSession(String origin, String name, ObjectWrapper wrapper, boolean enabled, long timestamp);

  void beginSession(ObjectWrapper wrapper, long timestamp);

  void beginSession(BundleReceiver receiver);

  void fetchEvents(long timestamp);

  void fetchEvents(Intent intent);

  void fetchEvents(Bundle params, long timestamp);

  void fetchEvents(String name, long timestamp);

  void fetchEvents(String origin, String name, Bundle params, boolean enabled, boolean flag, long timestamp);

  /**
   * The raw Map type leaves keys and values unchecked at compile time.
   */
  void fetchEvents(Map values);

  void fetchEvents(ObjectWrapper wrapper, long timestamp);

  void fetchEvents(BundleReceiver receiver);

  /**
   * This method and pushEvents(EventHandlerProxy) are the only ones that declare RemoteException,
   * so callers must handle it.
   */
  void fetchEvents(EventHandlerProxy handler) throws RemoteException;

  void logEvent(long timestamp);

  void logEvent(Bundle parms);

  void logEvent(Bundle parms, long timestamp);

  void logEvent(String name, long timestamp);

  void logEvent(String name, String origin, Bundle parms);

  void logEvent(String origin, String name, BundleReceiver receiver);

  void logEvent(String name, BundleReceiver receiver);

  void logEvent(ObjectWrapper wrapper, long timestamp);

  void logEvent(BundleReceiver receiver);

  void logEvent(boolean enabled);

  void logEvent(boolean enabled, long timestamp);

  void pushEvents(long timestamp);

  void pushEvents(String origin, String name, Bundle parms, BundleReceiver receiver, long timestamp);

  void pushEvents(ObjectWrapper wrapper, long timestamp);

  void pushEvents(ObjectWrapper wrapper, Bundle parms, long timestamp);

  void pushEvents(BundleReceiver receiver);

  void pushEvents(EventHandlerProxy handler) throws RemoteException;
}
