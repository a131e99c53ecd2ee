/*
 * Adds a direct-call role to a User by copying its id, nickname, profile URL, metadata and active
 * flag; Gson serializes the role under the name "role".
 */
package com.sendbird.calls;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DirectCallUser extends User {
    @SerializedName("role")
    private final DirectCallUserRole role;

    public DirectCallUser(User user, DirectCallUserRole directCallUserRole) {
        super(user.getUserId(), user.getNickname(), user.getProfileUrl(), user.getMetaData(), user.isActive());
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(directCallUserRole, "role");
        this.role = directCallUserRole;
    }

    public final DirectCallUserRole getRole() {
        return this.role;
    }
}
