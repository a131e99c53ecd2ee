package app.location;

import android.location.Location;
import android.os.Looper;

/**
 * Reads locations and manages location update requests.
 */
public interface LocationClient {
  /**
   * The location arrives through an AsyncResult rather than directly. The overload below also
   * takes a session and callback.
   */
  AsyncResult<Location> getLastLocation();

  /**
   * Gets a location for the given session.
   */
  AsyncResult<Location> getLastLocation(ClientSession clientSession, removeAllRecordingListeners clientCallback);

  /**
   * Declare intent to receive location updates
   *
   * @param locationRequest Parameters determining location request.
   * @param clientCallback callback to receive results
   * @param handler looper on which clientCallback will be called
   */
  AsyncResult<Void> requestUpdates(
      com.google.android.gms.location.LocationRequest locationRequest, ClientHandle clientCallback, Looper handler);

  /**
   * Remove callback object from receiving location updates
   */
  AsyncResult<Void> removeUpdates(ClientHandle clientCallback);
}
