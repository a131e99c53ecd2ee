// Stand-in for WebRTC's org.webrtc.SoftwareVideoEncoderFactory (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** Software encoder factory. */
public class SoftwareVideoEncoderFactory implements VideoEncoderFactory {
}
