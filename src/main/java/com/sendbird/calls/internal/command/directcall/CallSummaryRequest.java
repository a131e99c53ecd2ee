/*
 * Builds a session-authenticated POST that uploads the summary of a direct call to a per-call URL,
 * answered with CallSummaryResponse. The URL is built once, at construction, from the summary's
 * call id. The JSON body is serialized on each getPayload call with the shared CommandFactory Gson
 * instance.
 */
package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.CommandFactory;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.directcall.CallSummary;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class CallSummaryRequest implements ApiRequest, Respondable<CallSummaryResponse> {
    private final CallSummary callSummary;
    private final String url;
    private final HttpRequestMethod method;
    private final boolean isSessionTokenRequired;

    public CallSummaryRequest(CallSummary callSummary) {
        Intrinsics.checkNotNullParameter(callSummary, "callSummary");
        this.callSummary = callSummary;
        // The call id is joined into the path exactly as getCallId returns it, so id c1 gives
        // /v1/direct_calls/c1/summary.
        this.url = "/v1/direct_calls/" + this.callSummary.getCallId() + "/summary";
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
        obj.addProperty("version", 1);
        // String.valueOf writes the role in its string form, and writes "null" if the role is
        // null, so the key is always present. The summary's own JSON goes under summary_data, next
        // to version 1.
        obj.addProperty("user_role", String.valueOf(this.callSummary.getUserRole()));
        obj.add("summary_data", this.callSummary.toJson$calls_release());
        String json = CommandFactory.Companion.getGson$calls_release().toJson(obj);
        Intrinsics.checkNotNullExpressionValue(json, "CommandFactory.gson.toJson(obj)");
        return json;
    }

    @Override
    public final Class<CallSummaryResponse> getResponseClass() {
        return CallSummaryResponse.class;
    }
}
