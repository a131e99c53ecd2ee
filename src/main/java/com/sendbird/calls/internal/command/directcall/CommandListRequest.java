package com.sendbird.calls.internal.command.directcall;

import com.sendbird.calls.internal.command.ApiRequest;
import com.sendbird.calls.internal.command.Respondable;
import com.sendbird.calls.internal.util.ExtensionsKt;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * GET request for the signals the server holds for the given ongoing calls, so they can be
 * replayed after a login or a reconnect. The call ids go comma-separated into the query.
 */
public final class CommandListRequest implements ApiRequest, Respondable<CommandListResponse> {
    private final List<String> callIds;

    public CommandListRequest(List<String> callIds) {
        Intrinsics.checkNotNullParameter(callIds, "callIds");
        // The list is kept by reference, so a change made to it before sending shows up in the
        // query.
        this.callIds = callIds;
    }

    @Override
    public final String getShortLivedToken() {
        return ApiRequest.DefaultImpls.getShortLivedToken(this);
    }

    @Override
    public final String getUrl() {
        return "/v1/direct_calls/signals";
    }

    @Override
    public final ApiRequest.HttpRequestMethod getMethod() {
        return ApiRequest.HttpRequestMethod.GET;
    }

    @Override
    public final boolean isSessionTokenRequired() {
        return true;
    }

    @Override
    public final String getPayload() {
        // The ids ["c1","c2"] join to call_ids=c1,c2. An empty list joins to an empty string, so
        // call_ids is given with no ids.
        return ExtensionsKt.toQueryString(Collections.singletonMap("call_ids", String.join(",", this.callIds)));
    }

    @Override
    public final Class<CommandListResponse> getResponseClass() {
        return CommandListResponse.class;
    }
}
