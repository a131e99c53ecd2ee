package com.sendbird.calls;

/**
 * An invitation to a room: who invited whom. Its id is made of the room id and the two users'
 * ids, so every push about the same invitation names the same one.
 */
public final class RoomInvitation {
    private final String roomInvitationId;
    private final Room room;
    private final User inviter;
    private final User invitee;

    public RoomInvitation(Room room, User inviter, User invitee) {
        this.room = room;
        this.inviter = inviter;
        this.invitee = invitee;
        // The room must not be null. A null inviter or invitee leaves an empty part, e.g. room r1,
        // inviter a, no invitee gives r1:a:.
        this.roomInvitationId = room.getRoomId() + ':' + (inviter == null ? "" : inviter.getUserId()) + ':' + (invitee == null ? "" : invitee.getUserId());
    }

    public final String getRoomInvitationId() {
        return this.roomInvitationId;
    }

    public final Room getRoom() {
        return this.room;
    }

    public final User getInviter() {
        return this.inviter;
    }

    public final User getInvitee() {
        return this.invitee;
    }
}
