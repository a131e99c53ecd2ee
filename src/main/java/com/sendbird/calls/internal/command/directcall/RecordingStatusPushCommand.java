package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.RecordingStatus;
import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallPushCommand;
import com.sendbird.calls.internal.command.Sequential;
import com.google.gson.annotations.SerializedName;

/**
 * Push: the peer started or stopped recording.
 */
public final class RecordingStatusPushCommand extends DirectCallPushCommand implements Sequential {
    /**
     * Null when recording_status is missing, or when it names a value the enum lacks, since Gson
     * maps unknown enum names to null.
     */
    @SerializedName("recording_status")
    private RecordingStatus recordingStatus;
    @SerializedName("sequence_number")
    private final int sequenceNumber;

    public final RecordingStatus getRecordingStatus() {
        return this.recordingStatus;
    }

    @Override
    public final int getSequenceNumber() {
        return this.sequenceNumber;
    }

    @Override
    public final String getIdentifier() {
        return this.getCallId$calls_release();
    }

    public RecordingStatusPushCommand() {
        // -1 remains when the payload has no sequence_number. It is set in the constructor, not as
        // a constant initializer, so the final field is not inlined.
        super(Constants.Companion.getCOMM$calls_release(), Constants.Companion.getTYPE_RECORDING$calls_release());
        this.sequenceNumber = -1;
    }
}
