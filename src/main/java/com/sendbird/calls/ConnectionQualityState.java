package com.sendbird.calls;

/**
 * The connection quality states.
 */
public enum ConnectionQualityState {

    /**
     * Declared from worst to best, so ordinal order follows quality.
     */
    Poor,

    Fair,

    Average,

    Good,

    Excellent,
}
