package com.sendbird.calls.internal.model;

import com.google.gson.annotations.SerializedName;

/**
 * How a command reached this device ("push" or over the socket).
 */
public final class DeliveryInfo {
    /**
     * Empty, not null, when the JSON has no type.
     */
    @SerializedName("type")
    private String type = "";

    public final String getType$calls_release() {
        return this.type;
    }
}
