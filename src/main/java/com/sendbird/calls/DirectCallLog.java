/*
 * Holds the record of one direct call, with Gson field names for JSON mapping. It stores the id,
 * start, end and duration, the local role, who ended the call, the participants, the end result,
 * the video flag and custom items. A mask constructor supplies defaults for any subset of
 * arguments, and the no-argument constructor uses it with every default. getEndedBy, getCaller and
 * getCallee search the participant list to resolve a user from the stored id or role.
 */
package com.sendbird.calls;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DirectCallLog implements Serializable {


    /**
     * Has no constructor parameter or setter, so it only gets a value when set by reflection, as
     * Gson does for the call_relay key; otherwise it stays null.
     */
    @SerializedName("call_relay")
    private String relayProtocol;

    @SerializedName("call_id")
    private final String callId;
    @SerializedName("started_at")
    private final long startedAt;
    @SerializedName("ended_at")
    private final long endedAt;
    /**
     * Stored as given rather than computed from startedAt and endedAt, so the three values are not
     * checked against each other.
     */
    @SerializedName("duration")
    private final long duration;
    @SerializedName("user_role")
    private final DirectCallUserRole myRole;



    @SerializedName("ended_by")
   private final String endedUserId;
    @SerializedName("participants")
    private final List<DirectCallUser> users;
    @SerializedName("end_result")
    private final DirectCallEndResult endResult;
    @SerializedName("is_video_call")
    private final boolean isVideoCall;
    @SerializedName("custom_items")
    private final Map<String, String> customItems;
    /**
     * Has no SerializedName, so Gson maps it under its own field name.
     */
    private final boolean isFromServer;



    /**
     * Returns a {@link DirectCallLog} object initialized with the given values.
     *
     * @param callId       A call's ID.
     * @param startedAt    Starting of a call.
     * @param endedAt      Ending of a call.
     * @param duration     Duration of a call.
     * @param myRole       A role of a user.
     * @param endedUserId  ID of the user who ended the call.
     * @param users        Participants of a call.
     * @param endResult    A call's end result.
     * @param isVideoCall  Whether it is a video call.
     * @param customItems  custom items
     * @param isFromServer Whether it comes from the server
     */
    public DirectCallLog(final String callId, final long startedAt, final long endedAt, final long duration, final DirectCallUserRole myRole, final String endedUserId, final List<DirectCallUser> users, final DirectCallEndResult endResult, final boolean isVideoCall, final Map<String, String> customItems, final boolean isFromServer) {
        // Only users and endResult are checked for null; every other object argument may be null.
        Intrinsics.checkNotNullParameter(users, "users");
        Intrinsics.checkNotNullParameter(endResult, "endResult");
        this.callId = callId;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.duration = duration;
        this.myRole = myRole;
        this.endedUserId = endedUserId;
        this.users = users;
        this.endResult = endResult;
        this.isVideoCall = isVideoCall;
        this.customItems = customItems;
        this.isFromServer = isFromServer;
    }

    // Each set bit in the mask replaces the matching argument with its default value
    public DirectCallLog(String callId, long startedAt, long endedAt, long duration, DirectCallUserRole myRole, String endedUserId, List users, DirectCallEndResult endResult, boolean isVideoCall, Map customItems, boolean isFromServer, int mask, DefaultConstructorMarker marker) {

        // Each bit of mask, from 1 for callId up to 1024 for isFromServer, swaps its argument for
        // a default. For example, mask 6 sets bits 2 and 4, so startedAt and endedAt become 0
        // while the rest pass through. Mask 2047 sets all eleven bits.
        this((mask & 1) != 0 ? null : callId, (mask & 2) != 0 ? 0L : startedAt, (mask & 4) != 0 ? 0L : endedAt, (mask & 8) != 0 ? 0L : duration, (mask & 16) != 0 ? null : myRole, (mask & 32) != 0 ? null : endedUserId, (mask & 64) != 0 ? (List) CollectionsKt.emptyList() : users, (mask & 128) != 0 ? DirectCallEndResult.NONE : endResult, (mask & 256) != 0 ? false : isVideoCall, (mask & 512) != 0 ? null : customItems, (mask & 1024) != 0 ? true : isFromServer);
    }

    public final String getCallId() {
        return this.callId;
    }

    public final long getStartedAt() {
        return this.startedAt;
    }

    public final long getEndedAt() {
        return this.endedAt;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final DirectCallUserRole getMyRole() {
        return this.myRole;
    }

    public final String getEndedUserId() {
        return this.endedUserId;
    }

    public final List<DirectCallUser> getUsers() {
        return this.users;
    }

    public final DirectCallEndResult getEndResult() {
        return this.endResult;
    }

    public final boolean isVideoCall() {
        return this.isVideoCall;
    }

    public final Map<String, String> getCustomItems() {
        return this.customItems;
    }

    public final boolean isFromServer() {
        return this.isFromServer;
    }

    public final String getRelayProtocol$calls_release() {
        return this.relayProtocol;
    }

    /**
     * Scans the participants in order and returns the first whose user id equals endedUserId, or
     * null when none matches. The comparison is null-safe, so a null endedUserId matches a
     * participant whose id is also null.
     */
    public final DirectCallUser getEndedBy() {
        for (DirectCallUser user : this.users) {
            if (Intrinsics.areEqual(user.getUserId(), this.endedUserId)) {
                return user;
            }
        }
        return null;
    }

    /**
     * Returns the first participant whose own role is CALLER, regardless of myRole, or null if
     * there is none.
     */
    public final DirectCallUser getCaller() {
        for (DirectCallUser user : this.users) {
            if (user.getRole() == DirectCallUserRole.CALLER) {
                return user;
            }
        }
        return null;
    }

    /**
     * Mirrors getCaller for the CALLEE role, returning null when no participant has it.
     */
    public final DirectCallUser getCallee() {
        for (DirectCallUser user : this.users) {
            if (user.getRole() == DirectCallUserRole.CALLEE) {
                return user;
            }
        }
        return null;
    }

    /**
     * Passes mask 2047, so every argument takes its default. This also turns the null users and
     * endResult into an empty list and NONE before the null checks run, and the result has
     * isFromServer true.
     */
    public DirectCallLog() {
        this(null, 0L, 0L, 0L, null, null, null, null, false, null, false, 2047, null);
    }
}
