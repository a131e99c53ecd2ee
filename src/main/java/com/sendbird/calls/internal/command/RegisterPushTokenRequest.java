/*
 * Builds the HTTP POST that registers a push token under a user's /push/fcm_voip path. The
 * constructor forms the path once from the URL-encoded user id, and each getPayload call builds a
 * fresh JSON body. getResponseClass tells the caller to parse the reply as
 * RegisterPushTokenResponse.
 */
package com.sendbird.calls.internal.command;

import com.sendbird.calls.internal.util.ExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterPushTokenRequest implements ApiRequest, Respondable<RegisterPushTokenResponse> {

    private final String pushToken;
    private final boolean isUnique;
    private final String url;
    private final ApiRequest.HttpRequestMethod method;
    private final boolean isSessionTokenRequired;

    public RegisterPushTokenRequest(String userId, String pushToken, boolean isUnique) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(pushToken, "pushToken");
        this.pushToken = pushToken;
        this.isUnique = isUnique;
        // userId is used only here: it is encoded with urlEncodeUTF8 and placed between
        // "/v1/users/" and "/push/fcm_voip", and it is not kept as a field.
        this.url = new StringBuilder("/v1/users/").append((Object) ExtensionsKt.urlEncodeUTF8(userId))
                .append("/push/fcm_voip").toString();
        this.method = ApiRequest.HttpRequestMethod.POST;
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
    public final ApiRequest.HttpRequestMethod getMethod() {
        return this.method;
    }

    @Override
    public final boolean isSessionTokenRequired() {
        return this.isSessionTokenRequired;
    }

    @Override
    public final String getPayload() {
        JsonObject jsonObject = new JsonObject();
        // Body example: token "t1" with isUnique true serializes to
        // {"token":"t1","is_unique":true}.
        jsonObject.addProperty("token", this.pushToken);
        jsonObject.addProperty("is_unique", Boolean.valueOf(this.isUnique));
        String json = CommandFactory.Companion.getGson$calls_release().toJson((JsonElement) jsonObject);
        Intrinsics.checkNotNullExpressionValue(json, "CommandFactory.gson.toJson(obj)");
        return json;
    }

    @Override
    public final Class<RegisterPushTokenResponse> getResponseClass() {
        return RegisterPushTokenResponse.class;
    }
}
