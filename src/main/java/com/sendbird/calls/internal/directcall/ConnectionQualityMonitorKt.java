/*
 * Holds the 3000 ms interval of Frequent monitoring, the same period the monitor's timer is
 * scheduled with.
 */
package com.sendbird.calls.internal.directcall;

public final class ConnectionQualityMonitorKt {
    public static final long FREQUENT_MONITORING_INTERVAL = 3000L;
}
