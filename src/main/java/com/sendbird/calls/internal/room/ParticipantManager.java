/*
 * Switches the local microphone on or off and reports the change to the server. Audio device
 * choice and disconnection are left to subclasses. Both toggle methods first change the audio
 * track through the given PeerConnectionClient. Only when that returns true do they send a
 * ParticipantAudioChangedRequest for the room id and local participant taken from the shared
 * RoomContext. A ParticipantAudioChangedResponse arriving in the callback is copied into the local
 * participant, so its state follows what the server sends back.
 */
package com.sendbird.calls.internal.room;

import com.sendbird.calls.AudioDevice;
import com.sendbird.calls.handler.CompletionHandler;
import com.sendbird.calls.internal.command.room.ParticipantAudioChangedRequest;
import com.sendbird.calls.internal.command.room.ParticipantAudioChangedResponse;
import com.sendbird.calls.internal.pc.PeerConnectionClient;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * The context and listener are set once at construction and never replaced; the listener, unlike
 * the context, is not checked for null.
 */
public abstract class ParticipantManager implements InternalRoomEventListener {
    private final RoomContext roomContext;
    private final ParticipantManagerListener listener;

    public ParticipantManager(RoomContext roomContext, ParticipantManagerListener listener) {
        Intrinsics.checkNotNullParameter(roomContext, "roomContext");

        this.roomContext = roomContext;
        this.listener = listener;
    }

    public final RoomContext getRoomContext$calls_release() {
        return roomContext;
    }

    public final ParticipantManagerListener getListener$calls_release() {
        return listener;
    }

    /**
     * Returns the result of disabling audio locally, not the server's answer, because the request
     * is sent asynchronously and the method returns before its callback runs. For example, if
     * setAudioEnabled(false) returns false, nothing is sent and false is returned.
     */
    public final boolean muteMicrophone$calls_release(PeerConnectionClient pcc) {
        Intrinsics.checkNotNullParameter(pcc, "pcc");

        boolean result = pcc.setAudioEnabled(false);
        if (result) {
            roomContext.getCommandSender().send(
                    new ParticipantAudioChangedRequest(
                            roomContext.getRoomId(),
                            roomContext.getLocalParticipant().getParticipantId(),
                            false
                    ),
                    (command, e) -> {
                        // Any other command, including a null one on failure, is ignored, so a
                        // failed request leaves the local participant object unchanged even though
                        // the track is already muted.
                        if (command instanceof ParticipantAudioChangedResponse) {
                            roomContext.getLocalParticipant().update$calls_release(((ParticipantAudioChangedResponse) command).getLocalParticipant());
                        }
                        return Unit.INSTANCE;
                    }
            );
        }
        return result;
    }

    /**
     * Same flow as muteMicrophone$calls_release, differing only in passing true to both
     * setAudioEnabled and the request.
     */
    public final boolean unmuteMicrophone$calls_release(PeerConnectionClient pcc) {
        Intrinsics.checkNotNullParameter(pcc, "pcc");

        boolean result = pcc.setAudioEnabled(true);
        if (result) {
            roomContext.getCommandSender().send(
                    new ParticipantAudioChangedRequest(
                            roomContext.getRoomId(),
                            roomContext.getLocalParticipant().getParticipantId(),
                            true
                    ),
                    (command, e) -> {
                        if (command instanceof ParticipantAudioChangedResponse) {
                            roomContext.getLocalParticipant().update$calls_release(((ParticipantAudioChangedResponse) command).getLocalParticipant());
                        }
                        return Unit.INSTANCE;
                    }
            );
        }
        return result;
    }

    public abstract void makeLocalParticipantDisconnected$calls_release();

    public abstract Set<AudioDevice> getAvailableAudioDevices();

    public abstract AudioDevice getCurrentAudioDevice();

    public abstract void selectAudioDevice(
            AudioDevice selectAudioDevice,
            CompletionHandler completionHandler
    );
}
