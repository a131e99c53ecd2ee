// Stand-in for WebRTC's org.webrtc.DefaultVideoDecoderFactory (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** Hardware-first decoder factory. */
public class DefaultVideoDecoderFactory implements VideoDecoderFactory {
    /**
     * Empty here; WebRTC's builds hardware and software decoder factories from this context.
     */
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
