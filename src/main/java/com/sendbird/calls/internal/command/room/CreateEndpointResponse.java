/*
 * Holds the reply to CreateEndpointRequest: the new endpoint's id and the SDP answer returned for
 * the offer that was sent.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.RoomResponse;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CreateEndpointResponse extends RoomResponse {
    /**
     * The JSON key endpoint_id maps to this field, and the key sdp maps to answerSdp below, so the
     * Java names can change without affecting parsing.
     */
    @SerializedName("endpoint_id")
    private final String endpointId;
    @SerializedName("sdp")
    private final String answerSdp;

    public CreateEndpointResponse(String endpointId, String answerSdp) {
        Intrinsics.checkNotNullParameter(endpointId, "endpointId");
        Intrinsics.checkNotNullParameter(answerSdp, "answerSdp");
        this.endpointId = endpointId;
        this.answerSdp = answerSdp;

    }

    public final String getEndpointId$calls_release() {
        return this.endpointId;
    }

    public final String getAnswerSdp$calls_release() {
        return this.answerSdp;
    }
}
