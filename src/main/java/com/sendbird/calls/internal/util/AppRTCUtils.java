/*
 * Helpers reached through the single INSTANCE: a thread label for logs and a boolean check.
 */
package com.sendbird.calls.internal.util;

public final class AppRTCUtils {
    public static final AppRTCUtils INSTANCE = new AppRTCUtils();

    private AppRTCUtils() {
    }

    public final String getThreadInfo() {
        // For a thread named main with id 1 this yields @[name=main, id=1].
        return "@[name=" + ((Object) Thread.currentThread().getName()) + ", id=" + Thread.currentThread().getId() + ']';
    }

    public final void logDeviceInfo(String tag) {
    }

    public final void assertIsTrue(boolean condition) {
        if (!condition) {
            throw new AssertionError("Expected condition to be true");
        }
    }
}
