/*
 * Holds one page of a room list read from JSON: the rooms under "rooms" and a continuation token
 * under "next". Every constructor path ends in the two-argument constructor, which rejects a null
 * room list.
 */
package com.sendbird.calls.internal.command.room;

import com.sendbird.calls.internal.command.ApiResponse;
import com.sendbird.calls.internal.model.room.RoomObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RoomListResponse implements ApiResponse {
    @SerializedName("rooms")
    private final List<RoomObject> roomObjects;
    /**
     * nextToken may be null; unlike roomObjects, the constructor does not check it.
     */
    @SerializedName("next")
    private final String nextToken;

    public RoomListResponse(List<RoomObject> roomObjects, String nextToken) {
        Intrinsics.checkNotNull(roomObjects, "roomObjects");
        this.roomObjects = roomObjects;
        this.nextToken = nextToken;
    }

    // Fills in defaults for the arguments flagged in mask: an empty list and no next token.
    public RoomListResponse(List roomObjects, String nextToken, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (List)CollectionsKt.emptyList() : roomObjects, (mask & 2) != 0 ? null : nextToken);
    }

    public final List<RoomObject> getRoomObjects$calls_release() {
        return this.roomObjects;
    }

    public final String getNextToken$calls_release() {
        return this.nextToken;
    }

    /**
     * Passes mask 3 (binary 11), so both defaults apply: an empty list and a null token. When Gson
     * builds the object through this no-arg constructor, a missing "rooms" key leaves the empty
     * list in place and not null.
     */
    public RoomListResponse() {
        this((List)null, (String)null, 3, (DefaultConstructorMarker)null);
    }
}
