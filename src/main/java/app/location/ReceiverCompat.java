/*
 * Registers a broadcast receiver, passing flag 2 on API 33 or T previews and using the flagless
 * overload on older versions.
 */
package app.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class ReceiverCompat extends CompatBase {
  @Deprecated
  public static Intent registerReceiver(
      Context context, BroadcastReceiver receiver, IntentFilter filter) {
    if (VersionCheck.isAtLeastT()) {
      // 2 is Context.RECEIVER_EXPORTED.
      return context.registerReceiver(receiver, filter, VersionCheck.isAtLeastT() ? 2 : 0);
    }
    return context.registerReceiver(receiver, filter);
  }
}
