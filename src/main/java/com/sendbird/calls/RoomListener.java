package com.sendbird.calls;

import java.util.Set;

/**
 * Hears what happens in a room the app has entered.
 */
public interface RoomListener {
    void onRemoteParticipantEntered(RemoteParticipant participant);

    void onRemoteParticipantExited(RemoteParticipant participant);

    void onRemoteParticipantStreamStarted(RemoteParticipant participant);

    void onRemoteAudioSettingsChanged(RemoteParticipant participant);

    void onRemoteVideoSettingsChanged(RemoteParticipant participant);

    /**
     * Gives both the device now in use and the full set available, so the app can offer a choice.
     */
    void onAudioDeviceChanged(AudioDevice currentAudioDevice, Set<AudioDevice> availableAudioDevices);

    void onLocalParticipantDisconnected(LocalParticipant participant);

    void onLocalParticipantReconnected(LocalParticipant participant);
}
