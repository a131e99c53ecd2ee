/*
 * Empty marker type, passed to AppMeasurementService.registerClient.
 */
package app.location;

import android.os.IInterface;

public interface ClientMarker extends IInterface {
}
