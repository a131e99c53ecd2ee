package app.location;

import android.location.Location;
import android.os.Looper;

/**
 * Reads locations and manages location update requests.
 */
public interface LocationClient {
  /**
   * The location arrives through a TaskResult rather than directly.
   */
  TaskResult<Location> getLastLocation();

  /**
   * Declare intent to receive location updates
   *
   * @param locationRequest Parameters determining location request.
   * @param clientCallback callback to receive results
   * @param handler looper on which clientCallback will be called
   */
  TaskResult<Void> requestUpdates(
      com.google.android.gms.location.LocationRequest locationRequest, LocationCallbackBase clientCallback, Looper handler);

  /**
   * Remove callback object from receiving location updates
   */
  TaskResult<Void> removeUpdates(LocationCallbackBase clientCallback);
}
