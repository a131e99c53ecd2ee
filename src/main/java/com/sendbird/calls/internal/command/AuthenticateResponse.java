package com.sendbird.calls.internal.command;

import com.sendbird.calls.User;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to AuthenticateRequest: the session token, the logged-in user and, when the server sets
 * one, the interval for stats.
 */
public final class AuthenticateResponse implements ApiResponse {
    /**
     * Gson fills these fields from the JSON names, not through a constructor.
     */
    @SerializedName("session_token")
    private String sessionToken;
    @SerializedName("user")
    private User currentUser;
    /**
     * Integer, not int, so a missing stats_interval stays null instead of 0.
     */
    @SerializedName("stats_interval")
    private Integer statsInterval;

    public final String getSessionToken() {
        return this.sessionToken;
    }

    public final User getCurrentUser() {
        return this.currentUser;
    }

    public final Integer getStatsInterval() {
        return this.statsInterval;
    }
}
