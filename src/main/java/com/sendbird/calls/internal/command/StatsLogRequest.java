/*
 * Builds the HTTP request that posts WebRTC statistics to the logs endpoint and pairs it with
 * StatsLogResponse for reading the reply. The URL, POST method and session-token flag are fixed at
 * construction. The JSON body is assembled on each getPayload call from the common, audio and
 * video stats.
 */
package com.sendbird.calls.internal.command;

import com.sendbird.calls.internal.model.AudioStat;
import com.sendbird.calls.internal.model.CommonStat;
import com.sendbird.calls.internal.model.VideoStat;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class StatsLogRequest implements ApiRequest, Respondable<StatsLogResponse> {
    private final CommonStat commonStat;
    private final AudioStat audioStat;
    private final VideoStat videoStat;
    private final String url;
    private final HttpRequestMethod method;
    private final boolean isSessionTokenRequired;

    /**
     * commonStat must be non-null, or construction fails with an exception. audioStat and
     * videoStat may be null, and a null one is left out of the payload.
     */
    public StatsLogRequest(CommonStat commonStat, AudioStat audioStat, VideoStat videoStat) {
        Intrinsics.checkNotNullParameter(commonStat, "commonStat");
        this.commonStat = commonStat;
        this.audioStat = audioStat;
        this.videoStat = videoStat;
        this.url = "/v1/sdk/logs";
        this.method = HttpRequestMethod.POST;
        this.isSessionTokenRequired = true;
    }

    @Override
    public final String getShortLivedToken() {
        return ApiRequest.DefaultImpls.getShortLivedToken(this);
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final HttpRequestMethod getMethod() {
        return this.method;
    }

    @Override
    public final boolean isSessionTokenRequired() {
        return this.isSessionTokenRequired;
    }

    @Override
    public final String getPayload() {
        JsonObject obj = new JsonObject();
        obj.addProperty("log_group", "sdk_webrtc_statistics_v1.1");
        // The audio and video sections are nested inside the object returned for the common stats,
        // so the body has the shape {"log_group": ..., "log_data": {common fields, "audio": {...},
        // "video": {...}}}.
        JsonObject logObj = this.commonStat.toJson$calls_release();
        if (this.audioStat != null) {
            logObj.add("audio", this.audioStat.toJson$calls_release());
        }

        if (this.videoStat != null) {
            logObj.add("video", this.videoStat.toJson$calls_release());
        }

        obj.add("log_data", logObj);
        String json = CommandFactory.Companion.getGson$calls_release().toJson(obj);
        Intrinsics.checkNotNullExpressionValue(json, "CommandFactory.gson.toJson(obj)");
        return json;
    }

    @Override
    public final Class<StatsLogResponse> getResponseClass() {
        return StatsLogResponse.class;
    }
}
