/*
 * Static checks of the device's Android release level. They combine the numeric API level with the
 * preview codename so pre-release builds of the next version also count.
 */
package app.location;

import android.os.Build;

import java.util.Locale;

public class SdkVersions {
    protected static boolean isCodenameAtLeast(String codename, String buildCodename) {
        // Release builds report the codename REL and are never treated as previews.
        if ("REL".equals(buildCodename)) {
            return false;
        }
        // Compares case-insensitively in lexical order. For example, TIRAMISU against TIRAMISU
        // gives 0, which counts as reached.
        return buildCodename.toUpperCase(Locale.ROOT).compareTo(codename.toUpperCase(Locale.ROOT)) >= 0;
    }

    public static boolean isAtLeastT() {
        if (Build.VERSION.SDK_INT >= 33) {
            return true;
        }
        // API 32 counts as T only with a codename at or after Tiramisu; below 32 the answer is
        // always false.
        if (Build.VERSION.SDK_INT < 32 || !isCodenameAtLeast("Tiramisu", Build.VERSION.CODENAME)) {
            return false;
        }
        return true;
    }

    @Deprecated
    public static boolean isAtLeastS() {
        if (Build.VERSION.SDK_INT >= 31) {
            return true;
        }
        // The same rule applied one level lower: API 30 with a codename at or after S counts as S.
        if (Build.VERSION.SDK_INT < 30 || !isCodenameAtLeast("S", Build.VERSION.CODENAME)) {
            return false;
        }
        return true;
    }

    @Deprecated
    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= 30;
    }
}
