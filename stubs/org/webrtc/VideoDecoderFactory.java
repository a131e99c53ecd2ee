// Stand-in for WebRTC's org.webrtc.VideoDecoderFactory (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** Makes video decoders. */
public interface VideoDecoderFactory {
}
