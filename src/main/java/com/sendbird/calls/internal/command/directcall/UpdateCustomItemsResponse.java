package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.ApiResponse;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;

/**
 * Reply to UpdateCustomItemsRequest: the call's items after the change and the keys it updated.
 */
public final class UpdateCustomItemsResponse implements ApiResponse {
    /**
     * These fields stay null, and affectedAt stays 0, when the reply omits them. The getters
     * return them unchanged.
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
