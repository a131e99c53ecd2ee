/*
 * Reports whether the device runs API 33 or later, or a preview build whose codename starts with
 * T.
 */
package app.location;

import android.os.Build;

/**
 * Version checking utilities.
 */
final class VersionCheck {
  static boolean isAtLeastT() {
    return Build.VERSION.SDK_INT >= 33 || Build.VERSION.CODENAME.charAt(0) == 'T';
  }
}
