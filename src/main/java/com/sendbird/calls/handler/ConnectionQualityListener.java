package com.sendbird.calls.handler;

import com.sendbird.calls.ConnectionMetrics;

/**
 * Hears the measured quality of a call's connection.
 */
public interface ConnectionQualityListener {
    /**
     * Receives a metrics snapshot each time the connection quality is measured.
     */
    void onConnectionQualityUpdate(ConnectionMetrics metrics);
}
