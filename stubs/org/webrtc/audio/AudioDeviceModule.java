// Stand-in for WebRTC's org.webrtc.audio.AudioDeviceModule (native engine, not served): only what the calls SDK uses.
package org.webrtc.audio;

/** The audio input and output of the engine. */
public interface AudioDeviceModule {
    void release();
}
