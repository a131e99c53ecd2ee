/*
 * Callback that receives each analytics event's origin, name, parameters and timestamp.
 */
package o;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
