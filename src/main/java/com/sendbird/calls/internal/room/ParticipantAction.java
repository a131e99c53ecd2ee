package com.sendbird.calls.internal.room;

import com.sendbird.calls.SendBirdVideoView;
import com.sendbird.calls.handler.CompletionHandler;

/**
 * What a participant asks of the room's media side, by participant id; the boolean results say
 * whether the change took place.
 */
public interface ParticipantAction {
    /**
     * isLocal says whether participantId names the local participant or a remote one.
     */
    void setVideoView(String participantId, boolean isLocal, SendBirdVideoView videoView);

    boolean muteMicrophone(String participantId);

    boolean unmuteMicrophone(String participantId);

    void fetchBluetoothDevices(String participantId);

    boolean stopVideo(String participantId);

    boolean startVideo(String participantId);

    void switchCamera(String participantId, CompletionHandler handler);

    void resumeVideoCapturer(String participantId);
}
