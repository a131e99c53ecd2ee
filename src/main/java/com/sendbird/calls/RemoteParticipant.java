/*
 * A participant on another device. It keeps its own video view and passes it to the action with
 * the local flag set to false. It also tracks an attachedTo string, where an empty string means
 * cleared.
 */
package com.sendbird.calls;

import com.sendbird.calls.internal.model.room.ParticipantObject;
import com.sendbird.calls.internal.room.ParticipantAction;
import com.sendbird.calls.internal.util.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteParticipant extends Participant {
    public static final Companion Companion = new Companion(null);
    private SendBirdVideoView videoView;
    /**
     * Never null: the constructor and clearAttachedTo set it to the empty string, and the setter
     * rejects null.
     */
    private String attachedTo;

    private RemoteParticipant(ParticipantObject participantObject) {
        super(participantObject, (DefaultConstructorMarker) null);
        this.attachedTo = "";
    }

    public RemoteParticipant(ParticipantObject participantObject, DefaultConstructorMarker defaultConstructorMarker) {
        this(participantObject);
    }

    @Override // com.sendbird.calls.Participant
    public final SendBirdVideoView getVideoView() {
        return this.videoView;
    }

    @Override // com.sendbird.calls.Participant
    public final void setVideoView(SendBirdVideoView sendBirdVideoView) {
        // getVideoView is read before the assignment, so the log shows the view being replaced,
        // not the new one.
        Logger.v("[RemoteParticipant] setVideoView(videoView: " + getVideoView() + ')');
        this.videoView = sendBirdVideoView;
        ParticipantAction participantAction = getParticipantAction$calls_release();
        if (participantAction != null) {
            // false tells the action this view belongs to a remote participant.
            participantAction.setVideoView(getParticipantId(), false, this.videoView);
        }
    }

    public final String getAttachedTo$calls_release() {
        return this.attachedTo;
    }

    public final void setAttachedTo$calls_release(String attachedTo) {
        // Null is rejected here; clearAttachedTo is the way to reset it.
        Intrinsics.checkNotNullParameter(attachedTo, "<set-?>");
        this.attachedTo = attachedTo;
    }

    public final void clearAttachedTo$calls_release() {
        this.attachedTo = "";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final RemoteParticipant createRemoteParticipant$calls_release(ParticipantObject participantObject) {
            Intrinsics.checkNotNullParameter(participantObject, "participantObject");
            return new RemoteParticipant(participantObject, null);
        }
    }
}
