package com.sendbird.calls;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Build settings of the SDK.
 */
public final class BuildConfig {
    /**
     * Set by tests: the WebSocket then stays open while no call is going on.
     */
    public static final AtomicBoolean isRunningOnTest = new AtomicBoolean(false);

    private BuildConfig() {
    }
}
