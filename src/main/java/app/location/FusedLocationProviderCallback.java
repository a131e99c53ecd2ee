/*
 * Binder callback interface that reports a status change or that location is unavailable.
 */
package app.location;

import android.os.IInterface;

public interface FusedLocationProviderCallback extends IInterface {
    void onLocationUnavailable();

    void onStatusChanged(StatusResult status);
}
