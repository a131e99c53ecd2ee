package com.sendbird.calls.internal.room;

import com.sendbird.calls.AudioDevice;
import com.sendbird.calls.LocalParticipant;
import com.sendbird.calls.RemoteParticipant;

import java.util.Set;

/**
 * What a participant manager reports back to its room.
 */
public interface ParticipantManagerListener {
    /**
     * RoomImpl takes no action on this.
     */
    void onAttached(RemoteParticipant participant);

    void onLocalParticipantDisconnected(LocalParticipant participant);

    void onLocalParticipantReconnected(LocalParticipant participant);

    /**
     * RoomImpl copies the set before it reaches room listeners.
     */
    void onAudioDeviceChanged(AudioDevice currentAudioDevice, Set<? extends AudioDevice> availableAudioDevices);
}
