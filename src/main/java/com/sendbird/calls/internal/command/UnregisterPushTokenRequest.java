/*
 * Describes a session-authenticated DELETE request that targets one push token of one user under
 * the fcm_voip path, answered with UnregisterPushTokenResponse. Unlike the all-tokens request,
 * getUrl rebuilds the URL from the stored userId and pushToken on every call. The body is the
 * empty JSON from getEmptyJson.
 */
package com.sendbird.calls.internal.command;

import com.sendbird.calls.internal.util.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class UnregisterPushTokenRequest implements ApiRequest, Respondable<UnregisterPushTokenResponse> {
    private final String userId;
    private final String pushToken;
    private final boolean isSessionTokenRequired;
    private final String payload;

    /**
     * Both arguments must be non-null, and a null one makes construction fail with an exception.
     */
    public UnregisterPushTokenRequest(String userId, String pushToken) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(pushToken, "pushToken");
        this.userId = userId;
        this.pushToken = pushToken;
        this.isSessionTokenRequired = true;
        this.payload = ExtensionsKt.getEmptyJson();
    }

    @Override
    public final String getShortLivedToken() {
        return ApiRequest.DefaultImpls.getShortLivedToken(this);
    }

    @Override
    public final String getUrl() {
        // Only userId goes through urlEncodeUTF8, and pushToken is appended as the last path
        // segment.
        return "/v1/users/" + ExtensionsKt.urlEncodeUTF8(this.userId) + "/push/fcm_voip/" + this.pushToken;
    }

    @Override
    public final HttpRequestMethod getMethod() {
        return HttpRequestMethod.DELETE;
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
    public final Class<UnregisterPushTokenResponse> getResponseClass() {
        return UnregisterPushTokenResponse.class;
    }
}
