/*
 * Carries the media settings for a call: the local and remote video views, whether video and audio
 * start enabled, the front camera choice, and the capture size and frame rate. Public fluent
 * setters delegate to the $calls_release setters and return the same instance so calls can chain.
 * The getters read the stored values back.
 */
package com.sendbird.calls;

import kotlin.jvm.internal.Intrinsics;

public final class CallOptions {
    private SendBirdVideoView localVideoView;
    private SendBirdVideoView remoteVideoView;
    /**
     * Video, audio and the front camera default to true, so a fresh instance has both streams
     * enabled and picks the front camera unless a setter turns them off.
     */
    private boolean videoEnabled = true;

    private boolean audioEnabled = true;
    /**
     * Width, height and frame rate stay 0 until set, and only the $calls_release setters change
     * them because no fluent setter exists for these three.
     */
    private int videoWidth;
    private int videoHeight;
    private int videoFps;

    private boolean frontCamera = true;

    public final SendBirdVideoView getLocalVideoView() {
        return this.localVideoView;
    }

    public final void setLocalVideoView$calls_release(final SendBirdVideoView sendBirdVideoView) {
        this.localVideoView = sendBirdVideoView;
    }

    public final SendBirdVideoView getRemoteVideoView() {
        return this.remoteVideoView;
    }

    public final void setRemoteVideoView$calls_release(final SendBirdVideoView sendBirdVideoView) {
        this.remoteVideoView = sendBirdVideoView;
    }

    public final boolean getVideoEnabled() {
        return this.videoEnabled;
    }

    public final void setVideoEnabled$calls_release(final boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    public final boolean getAudioEnabled() {
        return this.audioEnabled;
    }

    public final void setAudioEnabled$calls_release(final boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    public final int getVideoWidth() {
        return this.videoWidth;
    }

    public final void setVideoWidth$calls_release(final int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public final int getVideoHeight() {
        return this.videoHeight;
    }

    public final void setVideoHeight$calls_release(final int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public final int getVideoFps() {
        return this.videoFps;
    }

    public final void setVideoFps$calls_release(final int videoFps) {
        this.videoFps = videoFps;
    }

    public final boolean getFrontCamera() {
        return this.frontCamera;
    }

    public final void setFrontCamera$calls_release(final boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    /**
     * Rejects a null view before storing it, so this fluent path never clears a view;
     * setLocalVideoView$calls_release itself accepts null.
     */
    public final CallOptions setLocalVideoView(final SendBirdVideoView sendBirdVideoView) {
        Intrinsics.checkNotNullParameter(sendBirdVideoView, "videoView");
        setLocalVideoView$calls_release(sendBirdVideoView);
        return this;
    }

    /**
     * Same null check as for the local view; a view can be cleared only through
     * setRemoteVideoView$calls_release.
     */
    public final CallOptions setRemoteVideoView(final SendBirdVideoView sendBirdVideoView) {
        Intrinsics.checkNotNullParameter(sendBirdVideoView, "videoView");
        setRemoteVideoView$calls_release(sendBirdVideoView);
        return this;
    }

    public final CallOptions setVideoEnabled(final boolean videoEnabled) {
        setVideoEnabled$calls_release(videoEnabled);
        return this;
    }

    public final CallOptions setAudioEnabled(final boolean audioEnabled) {
        setAudioEnabled$calls_release(audioEnabled);
        return this;
    }

    /**
     * Stores the choice in frontCamera, which getFrontCamera returns.
     */
    public final CallOptions setFrontCameraAsDefault(final boolean frontCamera) {
        setFrontCamera$calls_release(frontCamera);
        return this;
    }
}
