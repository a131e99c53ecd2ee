package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.RoomPushCommand;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;

/**
 * Push: custom items of the room were updated.
 */
public final class RoomUpdateCustomItemsPushCommand extends RoomPushCommand {
    /**
     * RoomImpl replaces its whole item map with a copy of this one, so it is read as the room's
     * full set of items after the change.
     */
    @SerializedName("custom_items")
    private Map<String, String> customItems;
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
