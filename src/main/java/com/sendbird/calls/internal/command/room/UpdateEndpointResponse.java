/*
 * Holds the reply to an endpoint update, which is the endpoint id and the answer SDP read from the
 * JSON keys endpoint_id and sdp.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.RoomResponse;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @noinspection ClassCanBeRecord
 */
public final class UpdateEndpointResponse extends RoomResponse {

    @SerializedName("endpoint_id")
    private final String endpointId;
    public final String getEndpointId$calls_release() {
        return this.endpointId;
    }

    /**
     * The JSON key is sdp, but this value is the answer to the SDP that the request sent, hence
     * the field name.
     */
    @SerializedName("sdp")
    private final String answerSdp;
    public final String getAnswerSdp$calls_release() {
        return this.answerSdp;
    }


    public UpdateEndpointResponse(String endpointId, String answerSdp) {
        super();

        // Both values are rejected with an exception when null if the object is built through this
        // constructor.
        Intrinsics.checkNotNullParameter(endpointId, "endpointId");
        Intrinsics.checkNotNullParameter(answerSdp, "answerSdp");
        this.endpointId = endpointId;
        this.answerSdp = answerSdp;
    }

}
