package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.RoomResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Reply to RoomUpdateCustomItemsRequest: the room's items after the change and the keys it updated.
 */
public final class RoomUpdateCustomItemsResponse extends RoomResponse {
    /**
     * RoomImpl keeps a copy of this map as the room's items, and the handler is given the map
     * itself.
     */
    @SerializedName("custom_items")
    private Map<String, String> customItems;
    /**
     * Passed on to the handler, together with the items, as the keys this update changed.
     */
    @SerializedName("updated")
    private List<String> updatedKeys;
    @SerializedName("affected_at")
    private long affectedAt;

    public final Map<String, String> getCustomItems() {
        return this.customItems;
    }

    public final List<String> getUpdatedKeys() {
        return this.updatedKeys;
    }

    public final long getAffectedAt() {
        return this.affectedAt;
    }
}
