// Stand-in for WebRTC's org.webrtc.VideoEncoderFactory (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** Makes video encoders. */
public interface VideoEncoderFactory {
}
