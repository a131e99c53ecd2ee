/*
 * Callback pair that receives either a Bundle of data or an int code.
 */
package app.location;

import android.os.Bundle;

public interface LifecycleCallbacks {
    void onData(Bundle bundle);

    void onCode(int i);
}
