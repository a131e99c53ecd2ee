/*
 * Builds the request that reports a call's recording state, sent under the COMM category with the
 * recording type constant. The constructor rejects null for all four arguments. getDataObject
 * writes the call id, recording id, recording type and status as string properties.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.RecordingOptions;
import com.sendbird.calls.RecordingStatus;
import com.sendbird.calls.internal.command.Constants;
import com.sendbird.calls.internal.command.DirectCallRequest;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingStatusRequest extends DirectCallRequest {
    private final RecordingOptions.RecordingType recordingType;
    private final String callId;
    private final RecordingStatus recordingStatus;
    private final String recordingId;
    private boolean isAckRequired;

    public RecordingStatusRequest(String callId, String recordingId, RecordingOptions.RecordingType recordingType, RecordingStatus recordingStatus) {
        super(Constants.Companion.getCOMM$calls_release(), Constants.Companion.getTYPE_RECORDING$calls_release());
        Intrinsics.checkNotNullParameter(callId, "callId");
        Intrinsics.checkNotNullParameter(recordingId, "recordingId");
        Intrinsics.checkNotNullParameter(recordingType, "recordingType");
        Intrinsics.checkNotNullParameter(recordingStatus, "recordingStatus");
        this.callId = callId;
        this.recordingId = recordingId;
        this.recordingType = recordingType;
        this.recordingStatus = recordingStatus;
    }

    @Override
    public final boolean isAckRequired() {
        // The flag is false by default and nothing in this class assigns it, so this returns
        // false.
        return this.isAckRequired;
    }

    @Override
    public final JsonObject getDataObject() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("call_id", this.callId);
        jsonObject.addProperty("recording_id", this.recordingId);
        // Enum values are written with toString, which yields the constant name unless the enum
        // overrides it. The type and status therefore go into the JSON as text.
        jsonObject.addProperty("recording_type", this.recordingType.toString());
        jsonObject.addProperty("recording_status", this.recordingStatus.toString());
        return jsonObject;
    }
}
