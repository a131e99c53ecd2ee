package com.sendbird.calls.internal.command.room;

/**
 * What the invitee did with a room invitation; the value is sent as "action" on the invitation path.
 */
public enum RoomInvitationAction {
    /**
     * The wire values are the lowercase strings. Renaming a constant leaves the request unchanged.
     */
    ACCEPT("accept"),
    DECLINE("decline"),
    RECEIVE("receive");

    private final String action;

    public final String getAction() {
        return this.action;
    }

    RoomInvitationAction(String action) {
        this.action = action;
    }
}
