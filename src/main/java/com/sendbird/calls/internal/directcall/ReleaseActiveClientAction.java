package com.sendbird.calls.internal.directcall;

import com.sendbird.calls.internal.pc.PeerConnectionClient;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

// Moves the video views of the previously active client to the new client and closes the old one.
final class ReleaseActiveClientAction extends Lambda<Unit>
        implements Function0<Unit> {

    /**
     * The client that takes over the views.
     */
    final PeerConnectionClient pcClient;
    /**
     * The previously active client; may be null, in which case the new client gets null views and
     * nothing is closed.
     */
    final PeerConnectionClient activeClient;

    ReleaseActiveClientAction(PeerConnectionClient pcClient, PeerConnectionClient activeClient) {
        super(0);
        this.pcClient = pcClient;
        this.activeClient = activeClient;
    }

    @Override
    public final Unit invoke() {
        pcClient.setLocalVideoView(activeClient == null ? null : activeClient.getLocalVideoView$calls_release());
        pcClient.setRemoteVideoView(activeClient == null ? null : activeClient.getRemoteVideoView$calls_release());
        // Views are detached from the old client before it is closed so closing cannot affect
        // views now owned by the new client.
        if (activeClient != null) {
            activeClient.setLocalVideoView$calls_release(null);
        }

        if (activeClient != null) {
            activeClient.setRemoteVideoView$calls_release(null);
        }

        if (activeClient != null) {
            activeClient.close();
            return Unit.INSTANCE;
        }
        // Null rather than Unit when there was no old client to close.
        return null;
    }
}
