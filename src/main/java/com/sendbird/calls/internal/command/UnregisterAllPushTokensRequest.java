/*
 * Describes a session-authenticated DELETE request against the user's fcm_voip push path, with the
 * empty JSON from getEmptyJson as its body. The constructor fixes every field and the getters only
 * return them. The reply is read as UnregisterAllPushTokensResponse.
 */
package com.sendbird.calls.internal.command;

import com.sendbird.calls.internal.util.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class UnregisterAllPushTokensRequest implements ApiRequest, Respondable<UnregisterAllPushTokensResponse> {
    private final String url;
    private final HttpRequestMethod method;
    private final boolean isSessionTokenRequired;
    private final String payload;

    public UnregisterAllPushTokensRequest(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // userId passes through urlEncodeUTF8 before it is placed between /v1/users/ and
        // /push/fcm_voip. No token segment follows, unlike the single-token request.
        this.url = "/v1/users/" + ExtensionsKt.urlEncodeUTF8(userId) + "/push/fcm_voip";
        this.method = HttpRequestMethod.DELETE;
        this.isSessionTokenRequired = true;
        this.payload = ExtensionsKt.getEmptyJson();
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
        return this.payload;
    }

    @Override
    public final Class<UnregisterAllPushTokensResponse> getResponseClass() {
        return UnregisterAllPushTokensResponse.class;
    }
}
