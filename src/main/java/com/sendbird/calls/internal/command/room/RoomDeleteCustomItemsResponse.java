package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.RoomResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Reply to RoomDeleteCustomItemsRequest: the room's items after the change and the keys it deleted.
 */
public final class RoomDeleteCustomItemsResponse extends RoomResponse {
    /**
     * These fields stay null, and affectedAt stays 0, when the reply omits them. The getters
     * return them unchanged.
     */
    @SerializedName("custom_items")
    private Map<String, String> customItems;
    @SerializedName("deleted")
    private List<String> deletedKeys;
    @SerializedName("affected_at")
    private long affectedAt;

    public final Map<String, String> getCustomItems() {
        return this.customItems;
    }

    public final List<String> getDeletedKeys() {
        return this.deletedKeys;
    }

    public final long getAffectedAt() {
        return this.affectedAt;
    }
}
