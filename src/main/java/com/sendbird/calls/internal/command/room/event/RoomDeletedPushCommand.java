/*
 * Carries a room push event announcing that a room was deleted, with the deletion time and the
 * deleting user read from deleted_at and deleted_by. Besides the main constructor it offers a
 * no-argument one that fills in default values through a mask-driven constructor.
 */
package com.sendbird.calls.internal.command.room.event;

import com.sendbird.calls.internal.command.RoomPushCommand;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** @noinspection ClassCanBeRecord*/
public final class RoomDeletedPushCommand extends RoomPushCommand {

    @SerializedName("deleted_at")
    private final long deletedAt;
    public final long getDeletedAt() {
        return this.deletedAt;
    }

    @SerializedName("deleted_by")
    private final String deletedBy;
    public final String getDeletedBy() {
        return this.deletedBy;
    }

    public RoomDeletedPushCommand(long deletedAt, String deletedBy) {
        super();

        Intrinsics.checkNotNullParameter(deletedBy, "deletedBy");
        this.deletedAt = deletedAt;
        this.deletedBy = deletedBy;
    }

    // Default-arguments constructor: each set bit in defaultsMask selects the default for that argument
    public RoomDeletedPushCommand(long deletedAt, String deletedBy, int defaultsMask, DefaultConstructorMarker roomFetchListener) {
        // With mask 3, bits 1 and 2 both select defaults, giving 0 and an empty deletedBy. This is
        // why the null passed by the no-argument constructor never reaches the null check.
        this((defaultsMask & 1) != 0 ? 0L : deletedAt,
                (defaultsMask & 2) != 0 ? "" : deletedBy
        );
    }
    public RoomDeletedPushCommand() {
        this(0L, null, 3,null);
    }

}
