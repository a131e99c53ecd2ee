/*
 * Lists why a participant was disconnected: two reasons parsed from the JSON strings timeout and
 * sibling_kicked, plus UNKNOWN as a fallback. Each reason can be turned into a SendBirdException.
 */
package com.sendbird.calls.internal.command.room.event;

import com.sendbird.calls.SendBirdException;
import com.google.gson.annotations.SerializedName;

public enum DisconnectedReason {

    @SerializedName("timeout")
    TIMEOUT("timeout"),

    @SerializedName("sibling_kicked")
    SIBLING_KICKED("sibling_kicked"),

    UNKNOWN("unknown");

    private final String asString;
    public final String getAsString() {
        return this.asString;
    }

    /**
     * Only SIBLING_KICKED maps to code 1800707, while TIMEOUT and UNKNOWN both map to 1800706.
     */
    public final SendBirdException asException() {
        return (this == SIBLING_KICKED // @formatter:off
            ? SendBirdException.Companion.getSendBirdException$calls_release(1800707)
            : SendBirdException.Companion.getSendBirdException$calls_release(1800706));

    } // @formatter:on

    DisconnectedReason(String asString) {
        this.asString = asString;
    }

}
