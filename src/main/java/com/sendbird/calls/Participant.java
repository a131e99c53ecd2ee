/*
 * Shared state of a room participant, copied from a ParticipantObject at construction and
 * refreshed by update. participantId, clientId and enteredAt are fixed once built, while the other
 * fields change through update or the $calls_release setters. Subclasses supply the video view,
 * and the attached ParticipantAction is how they carry out media operations. Attaching an action
 * immediately hands it the current video view.
 */
package com.sendbird.calls;

import com.sendbird.calls.internal.model.room.ParticipantObject;
import com.sendbird.calls.internal.room.ParticipantAction;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Participant implements Serializable {
    private final long enteredAt;
    private final String participantId;
    private final String clientId;
    /**
     * Null until attached; subclasses treat a null action as a reason to skip the operation.
     */
    private ParticipantAction participantAction;
    private boolean isVideoEnabled;
    private boolean isAudioEnabled;
    private ParticipantState state;
    private long updatedAt;
    /**
     * exitedAt and duration are boxed and copied as given, so they may be null.
     */
    private Long duration;
    private Long exitedAt;
    private User user;

    public abstract SendBirdVideoView getVideoView();

    public abstract void setVideoView(SendBirdVideoView sendBirdVideoView);

    /**
     * Copies every field except participantAction, which stays null until setParticipantAction is
     * called.
     */
    private Participant(ParticipantObject participantObject)
    {
        this.participantId = participantObject.getParticipantId$calls_release();
        this.enteredAt = participantObject.getEnteredAt$calls_release();
        this.updatedAt = participantObject.getUpdatedAt$calls_release();
        this.exitedAt = participantObject.getExitedAt$calls_release();
        this.duration = participantObject.getDuration$calls_release();
        this.state = participantObject.getState$calls_release();
        this.user = participantObject.getUser$calls_release();
        this.isAudioEnabled = participantObject.isAudioOn$calls_release();
        this.isVideoEnabled = participantObject.isVideoOn$calls_release();
        this.clientId = participantObject.getClientId$calls_release();
    }

    public Participant(ParticipantObject participantObject, DefaultConstructorMarker defaultConstructorMarker) {
        this(participantObject);
    }

    public final String getParticipantId() { return this.participantId; }
    public final long getEnteredAt() { return this.enteredAt; }
    public final long getUpdatedAt() { return this.updatedAt; }

    public final void setUpdatedAt$calls_release(long updatedAt) { this.updatedAt = updatedAt; }
    public final Long getExitedAt() { return this.exitedAt; }

    public final void setExitedAt$calls_release(Long exitedAt) { this.exitedAt = exitedAt; }
    public final Long getDuration() { return this.duration; }

    public final void setDuration$calls_release(Long duration) { this.duration = duration; }
    public final ParticipantState getState() { return this.state; }

    public final void setState$calls_release(ParticipantState state) {
        // A null state throws here through the Kotlin non-null check.
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        this.state = state;
    }

    public final User getUser() { return this.user; }

    public final void setUser$calls_release(User user) {
        Intrinsics.checkNotNullParameter(user, "<set-?>");
        this.user = user;
    }

    public final boolean isAudioEnabled() { return this.isAudioEnabled; }

    public final void setAudioEnabled$calls_release(boolean isAudioEnabled) { this.isAudioEnabled = isAudioEnabled; }
    public final boolean isVideoEnabled() { return this.isVideoEnabled; }

    public final void setVideoEnabled$calls_release(boolean isVideoEnabled) { this.isVideoEnabled = isVideoEnabled; }
    public final String getClientId$calls_release() { return this.clientId; }

    public final ParticipantAction getParticipantAction$calls_release() { return this.participantAction; }

    public final void setParticipantAction$calls_release(ParticipantAction participantAction) {
        // The current view is handed to the new action, so it does not wait for the next
        // setVideoView.
        if (participantAction != null) {
            // getVideoView is the subclass override, and the instanceof test yields the same local
            // flag that each subclass passes from its own setVideoView.
            participantAction.setVideoView(this.participantId, this instanceof LocalParticipant, getVideoView());
        }
        // Stored after the view is handed over; passing null simply drops the old action without
        // notifying it.
        this.participantAction = participantAction;
    }

    /**
     * Refreshes only the mutable fields and leaves participantId, enteredAt, clientId, the action
     * and the view alone. It assigns state and user directly, without the non-null checks that
     * setState and setUser apply.
     */
    public final void update$calls_release(ParticipantObject participantObject) {
        Intrinsics.checkNotNullParameter(participantObject, "participantObject");
        this.updatedAt = participantObject.getUpdatedAt$calls_release();
        this.exitedAt = participantObject.getExitedAt$calls_release();
        this.duration = participantObject.getDuration$calls_release();
        this.state = participantObject.getState$calls_release();
        this.user = participantObject.getUser$calls_release();
        this.isVideoEnabled = participantObject.isVideoOn$calls_release();
        this.isAudioEnabled = participantObject.isAudioOn$calls_release();
    }
}
