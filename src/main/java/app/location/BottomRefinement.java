/*
 * Registers this refinement only on devices whose build brand matches one fixed name, ignoring
 * case, and whose device code is listed in DEVICES.
 */
package app.location;

import android.os.Build;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class BottomRefinement implements QueryRefinement {

    private static final Set<String> DEVICES = new HashSet<>(Arrays.asList("A24"));

    public static boolean isSupported() {
        // Upper-casing with Locale.US keeps the set lookup the same whatever the device's default
        // locale is.
        return "Samsung".equalsIgnoreCase(Build.BRAND) &&
            DEVICES.contains(Build.DEVICE.toUpperCase(Locale.US));
    }
}
