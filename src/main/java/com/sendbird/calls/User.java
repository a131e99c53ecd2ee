/*
 * Immutable user profile that Gson maps from JSON through the snake_case keys in its
 * SerializedName annotations, and that Java serialization can also carry.
 */
package com.sendbird.calls;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class User implements Serializable {

    @SerializedName("user_id")
    private final String userId;

    @SerializedName("nickname")
    private final String nickname;

    @SerializedName("profile_url")
    private final String profileUrl;

    @SerializedName("metadata")
    private final Map<String, String> metaData;

    @SerializedName("is_active")
    private final boolean isActive;

    /**
     * Only userId is null-checked, so nickname, profileUrl and metaData may be null; the metadata
     * map is stored as the same reference that was passed in.
     */
    public User(String userId, String nickname, String profileUrl, Map<String, String> metaData, boolean isActive) {
        Intrinsics.checkNotNullParameter(userId, "userId");

        this.userId = userId;
        this.nickname = nickname;
        this.profileUrl = profileUrl;
        this.metaData = metaData;
        this.isActive = isActive;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getNickname() {
        return nickname;
    }

    public final String getProfileUrl() {
        return profileUrl;
    }

    /**
     * Hands back that same map, so any changes a caller makes through it, where the map allows
     * them, show in this User.
     */
    public final Map<String, String> getMetaData() {
        return metaData;
    }

    public final boolean isActive() {
        return isActive;
    }

}
