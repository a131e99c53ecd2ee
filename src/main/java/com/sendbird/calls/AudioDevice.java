package com.sendbird.calls;

/**
 * The audio routes a call can use.
 */
public enum AudioDevice {
    /**
     * Order here fixes each constant's ordinal and the order values() returns them in.
     */
    EARPIECE,
    SPEAKERPHONE,
    BLUETOOTH
}
