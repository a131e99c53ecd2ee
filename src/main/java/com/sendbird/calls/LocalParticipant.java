/*
 * The participant on this device. Media controls forward to the attached ParticipantAction keyed
 * by participant id, and only a true result from that action updates the audio or video flag held
 * in Participant. While no action is attached, every control does nothing and the flags stay as
 * they are. The video view is kept here and passed to the action with the local flag set to true,
 * both on setVideoView and when a new action is attached.
 */
package com.sendbird.calls;

import com.sendbird.calls.handler.CompletionHandler;
import com.sendbird.calls.internal.model.room.ParticipantObject;
import com.sendbird.calls.internal.room.ParticipantAction;
import com.sendbird.calls.internal.util.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LocalParticipant extends Participant {
    public static final Companion Companion = new Companion(null);
    /**
     * Null until setVideoView is called; Participant reads it back through getVideoView whenever a
     * new action is attached.
     */
    private SendBirdVideoView videoView;

    private LocalParticipant(ParticipantObject participantObject) {
        super(participantObject, (DefaultConstructorMarker) null);
    }

    public LocalParticipant(ParticipantObject participantObject, DefaultConstructorMarker defaultConstructorMarker) {
        this(participantObject);
    }

    @Override // com.sendbird.calls.Participant
    public final SendBirdVideoView getVideoView() {
        return this.videoView;
    }

    @Override // com.sendbird.calls.Participant
    public final void setVideoView(SendBirdVideoView sendBirdVideoView) {
        Logger.v("[LocalParticipant] setVideoView(videoView: " + ((Object) sendBirdVideoView) + ')');
        // Stored before forwarding so that a later setParticipantAction also hands this view to
        // the new action.
        this.videoView = sendBirdVideoView;
        ParticipantAction participantAction = getParticipantAction$calls_release();
        if (participantAction != null) {
            // true tells the action this view belongs to the local participant.
            participantAction.setVideoView(getParticipantId(), true, this.videoView);
        }
    }

    public final void muteMicrophone() {
        Logger.v("[LocalParticipant] muteMicrophone()");
        boolean succeeded = false;

        ParticipantAction participantAction = getParticipantAction$calls_release();
        if (participantAction == null) {
            succeeded = false;
        }
        else {
            succeeded = participantAction.muteMicrophone(getParticipantId());
        }
        // The flag follows only a reported success, so a mute that fails or has no action leaves
        // isAudioEnabled unchanged.
        if (succeeded) {
            setAudioEnabled$calls_release(false);
        }
    }

    public final void unmuteMicrophone() {
        Logger.v("[LocalParticipant] unmuteMicrophone()");
        boolean succeeded = false;
        ParticipantAction participantAction = getParticipantAction$calls_release();
        if (participantAction == null) {
            succeeded = false;
        }
        else {
            succeeded = participantAction.unmuteMicrophone(getParticipantId());
        }
        // As with muting, audio is marked enabled only when the action reports success.
        if (succeeded) {
            setAudioEnabled$calls_release(true);
        }
    }

    /**
     * Nothing is returned here; the request goes to the action, and without an action it is
     * skipped.
     */
    public final void fetchBluetoothDevices() {
        ParticipantAction participantAction = getParticipantAction$calls_release();
        if (participantAction != null) {
            participantAction.fetchBluetoothDevices(getParticipantId());
        }
    }

    public final void stopVideo() {
        boolean succeeded = false;

        ParticipantAction participantAction = getParticipantAction$calls_release();
        if (participantAction == null) {
            succeeded = false;
        }
        else {
            succeeded = participantAction.stopVideo(getParticipantId());
        }
        // Video is marked disabled only when the action reports that stopping succeeded.
        if (succeeded) {
            setVideoEnabled$calls_release(false);
        }
    }

    public final void startVideo() {
        boolean succeeded = false;
        ParticipantAction participantAction = getParticipantAction$calls_release();
        if (participantAction == null) {
            succeeded = false;
        }
        else {
            succeeded = participantAction.startVideo(getParticipantId());
        }
        // Video is marked enabled only when the action reports that starting succeeded.
        if (succeeded) {
            setVideoEnabled$calls_release(true);
        }
    }

    public final void switchCamera(CompletionHandler completionHandler) {
        ParticipantAction participantAction = getParticipantAction$calls_release();
        if (participantAction != null) {
            // The completion handler is passed on to the action; with no action attached it is
            // never invoked.
            participantAction.switchCamera(getParticipantId(), completionHandler);
        }
    }

    public final void resumeVideoCapturer() {
        ParticipantAction participantAction = getParticipantAction$calls_release();
        // Does not touch isVideoEnabled, unlike startVideo.
        if (participantAction != null) {
            participantAction.resumeVideoCapturer(getParticipantId());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Rejects a null participantObject before building the participant.
         */
        public final LocalParticipant createLocalParticipant$calls_release(ParticipantObject participantObject) {
            Intrinsics.checkNotNullParameter(participantObject, "participantObject");
            return new LocalParticipant(participantObject, null);
        }
    }
}
