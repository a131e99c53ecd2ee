package com.sendbird.calls.internal.model;

import com.google.gson.annotations.SerializedName;

/**
 * Which ICE candidates a call may use: all of them, or relayed ones only.
 */
public enum TransportPolicy {
    /**
     * The SerializedName values are the wire form, so renaming a constant does not change the
     * JSON.
     */
    @SerializedName("all")
    ALL,
    @SerializedName("relay")
    RELAY
}
