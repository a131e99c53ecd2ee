// Stand-in for WebRTC's org.webrtc.SoftwareVideoDecoderFactory (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** Software decoder factory. */
public class SoftwareVideoDecoderFactory implements VideoDecoderFactory {
}
