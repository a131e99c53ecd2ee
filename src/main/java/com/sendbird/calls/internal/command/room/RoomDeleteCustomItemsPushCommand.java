package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.RoomPushCommand;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;

/**
 * Push: custom items of the room were deleted.
 */
public final class RoomDeleteCustomItemsPushCommand extends RoomPushCommand {
    /**
     * No sequence number is carried. The map and the list stay null when absent, and affectedAt
     * then reads 0.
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
