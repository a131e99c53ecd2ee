/*
 * Applies a video view to an endpoint's peer connection client. setVideoView runs it on the UI
 * thread. The isLocal flag picks the local view setter or the remote view setter.
 */
package com.sendbird.calls.internal.room;

import com.sendbird.calls.SendBirdVideoView;
import com.sendbird.calls.internal.room.endpoint.Endpoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SetVideoViewTask extends Lambda implements Function0 {
    final Endpoint $endpoint;
    final boolean $isLocal;
    final SendBirdVideoView $videoView;

    public final Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    /**
     * The endpoint was found when the task was created. If it was closed before the task runs, the
     * view is still set on its client.
     */
    public final void invoke_2() {
        if (this.$isLocal) {
            this.$endpoint.getPeerConnectionClient$calls_release().setLocalVideoView(this.$videoView);
        } else {
            this.$endpoint.getPeerConnectionClient$calls_release().setRemoteVideoView(this.$videoView);
        }
    }

    SetVideoViewTask(boolean isLocal, Endpoint endpoint, SendBirdVideoView videoView) {
        super(0);
        this.$isLocal = isLocal;
        this.$endpoint = endpoint;
        this.$videoView = videoView;
    }
}
