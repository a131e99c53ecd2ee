/*
 * Holds a pushed signaling command that withdraws candidates from a call. Gson fills its fields
 * from the sequence_number and candidates keys.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.Sequential;
import com.sendbird.calls.internal.model.Candidate;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class RemoveCandidatesPushCommand extends SignalingPushCommand implements Sequential {
    @SerializedName("sequence_number")
    private final int sequenceNumber;
    @SerializedName("candidates")
    private List<Candidate> candidates;

    public RemoveCandidatesPushCommand() {
        super(Constants.Companion.getTYPE_REMOVE_CANDIDATE$calls_release());
        // The value -1 stays as the sequence number when the payload has no sequence_number key,
        // because Gson keeps what this no-argument constructor set. candidates stays null in the
        // same case.
        this.sequenceNumber = -1;
    }

    public final List<Candidate> getCandidates() {
        return this.candidates;
    }

    @Override
    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Override
    public final String getIdentifier() {
        return getCallId$calls_release();
    }
}
