package app.location;

import android.os.Build;

/**
 * Compatible flags for PendingIntents marked as {@code FLAG_MUTABLE}.
 */
public final class MutableFlagsCompat {

  /** Compatible value of {@code PendingIntent.FLAG_MUTABLE}. */
  public static final int FLAG_MUTABLE = (Build.VERSION.SDK_INT >= 31) ?
      33554432 : 0;
}
