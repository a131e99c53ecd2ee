package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.RoomResponse;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Reply to RoomFetchCustomItemsRequest: every custom item of the room.
 */
public final class RoomFetchCustomItemsResponse extends RoomResponse {
    /**
     * Null, not an empty map, when the reply has no custom_items key.
     */
    @SerializedName("custom_items")
    private Map<String, String> customItems;

    public final Map<String, String> getCustomItems() {
        return this.customItems;
    }
}
