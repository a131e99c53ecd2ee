package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallPushCommand;
import com.sendbird.calls.internal.command.Sequential;
import com.sendbird.calls.internal.model.Candidate;
import com.google.gson.annotations.SerializedName;

/**
 * Push: an ICE candidate of the peer.
 */
public final class CandidatePushCommand extends DirectCallPushCommand implements Sequential {
    @SerializedName("candidate")
    private Candidate candidate;
    /**
     * Names the peer connection the candidate belongs to; null when the payload omits it.
     */
    @SerializedName("peer_connection_id")
    private String peerConnectionId;
    @SerializedName("sequence_number")
    private final int sequenceNumber;

    public final Candidate getCandidate() {
        return this.candidate;
    }

    public final String getPeerConnectionId() {
        return this.peerConnectionId;
    }

    @Override
    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Override
    public final String getIdentifier() {
        return this.getCallId$calls_release();
    }

    public CandidatePushCommand() {
        // -1 is left when the payload has no sequence_number. It is assigned in the constructor
        // because javac inlines a final field initialized with a constant, which would hide Gson's
        // reflective write.
        super(Constants.Companion.getSGNL$calls_release(), Constants.Companion.getTYPE_CANDIDATE$calls_release());
        this.sequenceNumber = -1;
    }
}
