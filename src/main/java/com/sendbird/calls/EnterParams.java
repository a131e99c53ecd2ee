package com.sendbird.calls;

/**
 * How the local participant enters a room: with its microphone and camera on or off.
 */
public final class EnterParams {
    /**
     * Both default to true, so a fresh EnterParams enters with microphone and camera on.
     */
    private boolean audioEnabled = true;
    private boolean videoEnabled = true;

    /**
     * Setters return this so calls can be chained.
     */
    public final EnterParams setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
        return this;
    }

    public final EnterParams setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
        return this;
    }

    public final boolean isAudioEnabled() {
        return this.audioEnabled;
    }

    public final boolean isVideoEnabled() {
        return this.videoEnabled;
    }
}
