/*
 * Holds the HOLD_ACK reply for a call, exposing the call id, the holded_by list and the is_relayed
 * flag under the SerializedName keys. The second constructor lets a caller leave out the id or the
 * list.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HoldResponse extends DirectCallResponse {
    @SerializedName(
            value = "call_id"
    )
    private final String callId;
    @SerializedName(
            value = "holded_by"
    )
    private final List<String> holdedBy;
    @SerializedName(
            value = "is_relayed"
    )
    private final boolean isRelayed;

    public final String getCallId() {
        return this.callId;
    }

    public final List<String> getHoldedBy() {
        return this.holdedBy;
    }

    public final boolean isRelayed() {
        return this.isRelayed;
    }

    public HoldResponse(String callId, List<String> holdedBy, boolean isRelayed) {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_HOLD_ACK$calls_release());
        this.callId = callId;
        this.holdedBy = holdedBy;
        this.isRelayed = isRelayed;
    }

    // Bits in defaultsMask select which arguments fall back to their defaults
    public HoldResponse(String callId, List holdedBy, boolean isRelayed, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 1 replaces callId with "" and bit 2 replaces holdedBy with the empty list, while
        // isRelayed is always passed through. For example, mask 3 gives "" and an empty list.
        this((defaultsMask & 1) != 0 ? "" : callId, (defaultsMask & 2) != 0 ? (List) CollectionsKt.emptyList() : holdedBy, isRelayed);
    }
}
