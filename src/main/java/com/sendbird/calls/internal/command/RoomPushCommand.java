package com.sendbird.calls.internal.command;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the room pushes: the room they are about and, copied from the envelope by CommandFactory,
 * the message id.
 */
public abstract class RoomPushCommand implements FcmPushCommand, WebSocketPushCommand {
    @SerializedName("message_id")
    private String messageId = "";
    @SerializedName("room_id")
    private String roomId = "";

    /**
     * Not final: invitation pushes take the id from their room object instead.
     */
    public String getRoomId() {
        return this.roomId;
    }

    @Override
    public final String getMessageId() {
        return this.messageId;
    }
}
