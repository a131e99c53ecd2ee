/*
 * Carries a pushed OFFER signaling message holding an SDP string and a sequence number. As
 * Sequential, it identifies itself by the call id that SignalingPushCommand holds.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.Sequential;
import com.google.gson.annotations.SerializedName;

public final class OfferPushCommand extends SignalingPushCommand implements Sequential {
    @SerializedName(
            value = "sdp"
    )
    private String sdp;
    @SerializedName(
            value = "sequence_number"
    )
    private final int sequenceNumber;

    public final String getSdp() {
        return this.sdp;
    }

    @Override
    public int getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Override
    public String getIdentifier() {
        return this.getCallId$calls_release();
    }

    public OfferPushCommand() {
        super(Constants.Companion.getTYPE_OFFER$calls_release());
        // -1 marks an offer whose sequence number was not filled in; sdp stays null until it is
        // set.
        this.sequenceNumber = -1;
    }
}
