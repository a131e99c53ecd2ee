// Stand-in for WebRTC's org.webrtc.DataChannel (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** A data channel; the SDK only receives it in a callback. */
public class DataChannel {
}
