package com.sendbird.calls;

/**
 * A group call room, as the SDK hands it to the app.
 */
public interface Room {
    String getRoomId();
}
