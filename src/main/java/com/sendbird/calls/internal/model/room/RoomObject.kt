/*
 * Holds one room decoded from JSON with Gson, with its current_participants as ParticipantObject
 * records and optional custom_items.
 */
package com.sendbird.calls.internal.model.room

import com.sendbird.calls.RoomState
import com.google.gson.annotations.SerializedName

/**
 * Only state and roomType lack Kotlin defaults; when a constructor call omits the others, they
 * fall back to empty strings, zero, an empty list or an empty map.
 */
class RoomObject(
    @SerializedName("room_id")
    internal val roomId: String = "",
    @SerializedName("created_at")
    internal val createdAt: Long = 0,
    @SerializedName("updated_at")
    internal val updatedAt: Long = 0,
    @SerializedName("created_by")
    internal val createdBy: String = "",
    @SerializedName("deleted_by")
    internal val deletedBy: String = "",
    @SerializedName("state")
    internal val state: RoomState,
    @SerializedName("room_type")
    internal val roomType: String,
    @SerializedName("current_participants")
    internal val participants: List<ParticipantObject> = mutableListOf(),
    @SerializedName("custom_items")
    internal val customItems: Map<String, String>? = emptyMap(),
)
