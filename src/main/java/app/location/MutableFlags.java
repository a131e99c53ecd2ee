package app.location;

import android.os.Build;

/**
 * Compatible flags for PendingIntents marked as {@code FLAG_MUTABLE}.
 */
public final class MutableFlags {
  /** Compatible value of {@code PendingIntent.FLAG_MUTABLE} */
  public static final int FLAG_MUTABLE_COMPAT =
      Build.VERSION.SDK_INT >= 31 /* S */ ? 33554432 /* FLAG_MUTABLE */ : 0;
}
