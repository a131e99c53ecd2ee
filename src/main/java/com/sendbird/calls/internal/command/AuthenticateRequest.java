/*
 * Builds a user's login call: a POST to that user's login path, sent without a session token, with
 * a JSON body holding the app id and, when present, the access token. Replies are read as
 * AuthenticateResponse.
 */
package com.sendbird.calls.internal.command;

import com.sendbird.calls.internal.util.ExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class AuthenticateRequest implements ApiRequest, Respondable<AuthenticateResponse> {

    private final String appId;
    private final String userId;
    private final String accessToken;

    public AuthenticateRequest(String appId, String userId, String accessToken) {
        this.appId = appId;
        this.userId = userId;
        this.accessToken = accessToken;
    }

    @Override
    public final String getShortLivedToken() {
        // Takes the interface default, so this request always reports a null short-lived token.
        return ApiRequest.DefaultImpls.getShortLivedToken(this);
    }

    @Override
    public final ApiRequest.HttpRequestMethod getMethod() {
        return ApiRequest.HttpRequestMethod.POST;
    }

    @Override
    public final String getUrl() {
        return "/v1/users/" + ExtensionsKt.urlEncodeUTF8(userId) + "/login";
    }

    @Override
    public final boolean isSessionTokenRequired() {
        return false;
    }

    @Override
    public final String getPayload() {
        JsonObject obj = new JsonObject();
        obj.addProperty("app_id", appId);
        String accessToken = this.accessToken;
        // A null access token leaves the key out of the body rather than writing a JSON null.
        if (accessToken != null) {
            obj.addProperty("access_token", accessToken);
        }
        // Serialises with the shared Gson instance held by CommandFactory.
        return CommandFactory.Companion.getGson$calls_release().toJson((JsonElement) obj);
    }

    @Override
    public final Class getResponseClass() {
        return AuthenticateResponse.class;
    }

}
