/*
 * Holds the dial acknowledgement (CALL command, DIAL_ACK type), with the SerializedName
 * annotations giving the JSON keys for caller, callee, call id, video flag and sequence number. It
 * satisfies Sequential by returning that sequence number, with the call id as its identifier. The
 * no-argument constructor starts with null users, an empty call id and sequence number -1.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.DirectCallUser;
import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallResponse;
import com.sendbird.calls.internal.command.Sequential;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DialResponse extends DirectCallResponse implements Sequential {
    @SerializedName(
            value = "caller"
    )
    private final DirectCallUser caller;
    @SerializedName(
            value = "callee"
    )
    private final DirectCallUser callee;
    @SerializedName(
            value = "call_id"
    )
    private final String callId;
    @SerializedName(
            value = "is_video_call"
    )
    private boolean isVideoCall;
    @SerializedName(
            value = "sequence_number"
    )
    private final int sequenceNumber;

    public final DirectCallUser getCaller$calls_release() {
        return this.caller;
    }

    public final DirectCallUser getCallee$calls_release() {
        return this.callee;
    }

    public final String getCallId$calls_release() {
        return this.callId;
    }

    public final boolean isVideoCall$calls_release() {
        return this.isVideoCall;
    }

    @Override
    public int getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Override
    public String getIdentifier() {
        return this.callId;
    }

    public DialResponse(DirectCallUser caller, DirectCallUser callee) {
        super(Constants.Companion.getCALL$calls_release(), Constants.Companion.getTYPE_DIAL_ACK$calls_release());
        this.caller = caller;
        this.callee = callee;
        this.callId = "";
        // -1 is what remains when no sequence_number was filled in.
        this.sequenceNumber = -1;
    }

    // Bits in defaultsMask select which arguments fall back to null
    public DialResponse(DirectCallUser caller, DirectCallUser callee, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 1 nulls caller and bit 2 nulls callee. For example, mask 2 keeps the given caller
        // and sets callee to null.
        this((defaultsMask & 1) != 0 ? null : caller, (defaultsMask & 2) != 0 ? null : callee);
    }

    public DialResponse() {
        // Mask 3 sets both bits, so caller and callee both start null whatever arguments are
        // passed.
        this((DirectCallUser)null, (DirectCallUser)null, 3, (DefaultConstructorMarker)null);
    }
}
