/*
 * Carries the user id and optional access token for authentication; the id is fixed at
 * construction and must be non-null, while the token may be set later or left null.
 */
package com.sendbird.calls;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticateParams {
    private final String userId;
    private String accessToken;

    public AuthenticateParams(final String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
    }

    /**
     * Accepts null, which clears any token set before, and returns this for chaining.
     */
    public final AuthenticateParams setAccessToken(final String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public final String getUserId$calls_release() {
        return this.userId;
    }

    public final String getAccessToken$calls_release() {
        return this.accessToken;
    }

    public final void setAccessToken$calls_release(final String accessToken) {
        this.accessToken = accessToken;
    }
}
