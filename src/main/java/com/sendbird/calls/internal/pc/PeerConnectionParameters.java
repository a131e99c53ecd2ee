/*
 * Immutable settings for a peer connection: whether video is on, bitrates, codec names, the
 * hardware-acceleration and FlexFEC flags, audio-processing toggles, and the direction of each
 * media kind. The constructor checks the four reference-typed arguments with the Kotlin runtime's
 * null-parameter check, which throws before any field is assigned. A built instance therefore
 * never holds null in those four fields. The getters return the stored values unchanged, and no
 * integer is range-checked, so a zero or negative bitrate is kept as given.
 */
package com.sendbird.calls.internal.pc;

import kotlin.jvm.internal.Intrinsics;

public final class PeerConnectionParameters {
    private final boolean videoCallEnabled;
    private final int videoMaxBitrate;
    private final String videoCodec;
    private final boolean videoCodecHwAcceleration;
    private final boolean videoFlexfecEnabled;
    private final int audioStartBitrate;
    private final String audioCodec;
    private final boolean noAudioProcessing;
    private final boolean useOpenSLES;
    private final boolean disableBuiltInAEC;
    private final boolean disableBuiltInAGC;
    private final boolean disableBuiltInNS;
    private final boolean disableWebRtcAGCAndHPF;
    /**
     * Both directions are stored as passed and only read back through the getters below.
     */
    private final Direction audioDirection;
    private final Direction videoDirection;

    /**
     * The fifteen parameters are positional and follow the field order, with many adjacent
     * booleans. Reordering them here means updating every call site in the same way, or flags land
     * in the wrong field without any error.
     */
    public PeerConnectionParameters(boolean videoCallEnabled, int videoMaxBitrate, String videoCodec, boolean videoCodecHwAcceleration, boolean videoFlexfecEnabled, int audioStartBitrate, String audioCodec, boolean noAudioProcessing, boolean useOpenSLES, boolean disableBuiltInAEC, boolean disableBuiltInAGC, boolean disableBuiltInNS, boolean disableWebRtcAGCAndHPF, Direction audioDirection, Direction videoDirection) {
        // Only the two codec strings and the two directions are checked; each failing check throws
        // an exception that names the parameter, for example "videoCodec".
        Intrinsics.checkNotNullParameter(videoCodec, "videoCodec");
        Intrinsics.checkNotNullParameter(audioCodec, "audioCodec");
        Intrinsics.checkNotNullParameter(audioDirection, "audioDirection");
        Intrinsics.checkNotNullParameter(videoDirection, "videoDirection");
        this.videoCallEnabled = videoCallEnabled;
        this.videoMaxBitrate = videoMaxBitrate;
        this.videoCodec = videoCodec;
        this.videoCodecHwAcceleration = videoCodecHwAcceleration;
        this.videoFlexfecEnabled = videoFlexfecEnabled;
        this.audioStartBitrate = audioStartBitrate;
        this.audioCodec = audioCodec;
        this.noAudioProcessing = noAudioProcessing;
        this.useOpenSLES = useOpenSLES;
        this.disableBuiltInAEC = disableBuiltInAEC;
        this.disableBuiltInAGC = disableBuiltInAGC;
        this.disableBuiltInNS = disableBuiltInNS;
        this.disableWebRtcAGCAndHPF = disableWebRtcAGCAndHPF;
        this.audioDirection = audioDirection;
        this.videoDirection = videoDirection;
    }

    public final boolean getVideoCallEnabled() {
        return this.videoCallEnabled;
    }

    public final int getVideoMaxBitrate() {
        return this.videoMaxBitrate;
    }

    public final String getVideoCodec() {
        return this.videoCodec;
    }

    public final boolean getVideoCodecHwAcceleration() {
        return this.videoCodecHwAcceleration;
    }

    public final boolean getVideoFlexfecEnabled() {
        return this.videoFlexfecEnabled;
    }

    public final int getAudioStartBitrate() {
        return this.audioStartBitrate;
    }

    public final String getAudioCodec() {
        return this.audioCodec;
    }

    public final boolean getNoAudioProcessing() {
        return this.noAudioProcessing;
    }

    public final boolean getUseOpenSLES() {
        return this.useOpenSLES;
    }

    public final boolean getDisableBuiltInAEC() {
        return this.disableBuiltInAEC;
    }

    public final boolean getDisableBuiltInAGC() {
        return this.disableBuiltInAGC;
    }

    public final boolean getDisableBuiltInNS() {
        return this.disableBuiltInNS;
    }

    public final boolean getDisableWebRtcAGCAndHPF() {
        return this.disableWebRtcAGCAndHPF;
    }

    public final Direction getAudioDirection() {
        return this.audioDirection;
    }

    public final Direction getVideoDirection() {
        return this.videoDirection;
    }
}
