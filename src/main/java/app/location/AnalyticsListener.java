/*
 * Declares a callback that receives a named event together with its string data and a bundle.
 */
package app.location;

import android.os.Bundle;

interface AnalyticsListener {
    void onEvent(String eventName, String eventData, Bundle eventBundle);
}
