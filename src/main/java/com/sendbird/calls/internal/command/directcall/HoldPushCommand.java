/*
 * Carries a pushed HOLD command for a direct call, with the strings under holded_by and the
 * is_peer_on_hold and is_relayed flags as sent. The JSON keys come from the SerializedName
 * annotations. The second constructor fills a default for the list from a bit mask.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallPushCommand;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HoldPushCommand extends DirectCallPushCommand {
    @SerializedName(
            value = "holded_by"
    )
    private final List<String> holdedBy;
    @SerializedName(
            value = "is_peer_on_hold"
    )
    private final boolean isPeerOnHold;
    @SerializedName(
            value = "is_relayed"
    )
    private final boolean isRelayed;

    public final List<String> getHoldedBy() {
        return this.holdedBy;
    }

    public final boolean isPeerOnHold() {
        return this.isPeerOnHold;
    }

    public final boolean isRelayed() {
        return this.isRelayed;
    }

    public HoldPushCommand(List<String> holdedBy, boolean isPeerOnHold, boolean isRelayed) {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_HOLD$calls_release());
        this.holdedBy = holdedBy;
        this.isPeerOnHold = isPeerOnHold;
        this.isRelayed = isRelayed;
    }

    // Bit 1 of defaultsMask replaces holdedBy with the shared empty list
    public HoldPushCommand(List holdedBy, boolean isPeerOnHold, boolean isRelayed, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 1 is checked, and the two booleans pass through unchanged. So mask 1 with
        // holdedBy ["a"] still yields an empty list.
        this((defaultsMask & 1) != 0 ? (List) CollectionsKt.emptyList() : holdedBy, isPeerOnHold, isRelayed);
    }
}
