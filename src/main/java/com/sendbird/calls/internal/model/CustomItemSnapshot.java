package com.sendbird.calls.internal.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The custom items of a call as the server last saw them, with the time of that change.
 */
public final class CustomItemSnapshot {
    /**
     * Null when the JSON has no custom_items field.
     */
    @SerializedName("custom_items")
    private Map<String, String> customItems;
    /**
     * Zero when the field is missing.
     */
    @SerializedName("affected_at")
    private long affectedAt;

    public final Map<String, String> getCustomItems() {
        return this.customItems;
    }

    public final long getAffectedAt() {
        return this.affectedAt;
    }
}
