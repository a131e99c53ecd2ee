// Stand-in for WebRTC's org.webrtc.DefaultVideoEncoderFactory (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** Hardware-first encoder factory. */
public class DefaultVideoEncoderFactory implements VideoEncoderFactory {
    /**
     * All arguments are ignored here; WebRTC's passes them to its hardware encoder factory.
     */
    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }
}
