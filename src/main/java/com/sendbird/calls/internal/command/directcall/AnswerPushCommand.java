/*
 * Models an incoming answer signal read from JSON, carrying the remote SDP and a sequence number.
 * The sequence number stays -1 if the JSON omits it, and the call id from the parent serves as the
 * identifier.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.Sequential;
import com.google.gson.annotations.SerializedName;

public final class AnswerPushCommand extends SignalingPushCommand implements Sequential {
    @SerializedName("sdp")
    private String sdp;
    @SerializedName("sequence_number")
    private final int sequenceNumber;

    public final String getSdp() {
        return this.sdp;
    }

    @Override
    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Override
    public final String getIdentifier() {
        return this.getCallId$calls_release();
    }

    public AnswerPushCommand() {
        super(Constants.Companion.getTYPE_ANSWER$calls_release());
        this.sequenceNumber = -1;
    }
}
