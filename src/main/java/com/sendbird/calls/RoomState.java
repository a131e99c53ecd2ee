package com.sendbird.calls;

import com.google.gson.annotations.SerializedName;

/**
 * A room's state: open until it is deleted (see the room-deleted push).
 */
public enum RoomState {
    /**
     * Gson maps the lowercase names the server sends to these constants.
     */
    @SerializedName("open")
    OPEN,
    @SerializedName("deleted")
    DELETED
}
