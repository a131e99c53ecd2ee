/*
 * Binder-style interface with a single callback that delivers a call count event.
 */
package app.location;

import android.os.IInterface;

public interface CallCountListener extends IInterface {
  void onCallCount(CallCountEvent count);
}
