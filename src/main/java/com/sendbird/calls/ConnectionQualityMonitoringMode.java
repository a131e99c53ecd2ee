package com.sendbird.calls;

/**
 * Chooses how often the connection quality listener is notified.
 */
public enum ConnectionQualityMonitoringMode {
    /**
     * Reports the connection quality to the listener frequently.
     */
    Frequent,

    /**
     * Reports the connection quality to the listener when the
     * state changes.
     */
    ConnectionQualityChange,
}
