package app.location;

import android.os.Build;

/**
 * Compatible flags for PendingIntents marked as {@code FLAG_IMMUTABLE}.
 */
public final class ImmutableFlags {

  /** Compatible value of {@code PendingIntent.FLAG_IMMUTABLE}. */
  public static final int FLAG_IMMUTABLE_COMPAT =
      (Build.VERSION.SDK_INT >= 23) ? 67108864 : 0;
}
