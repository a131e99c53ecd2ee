// Stand-in for WebRTC's org.webrtc.NativeLibraryLoader (native engine, not served): only what the calls SDK uses.
package org.webrtc;

/** Loads the engine's native library. */
public interface NativeLibraryLoader {
    boolean load(String name);
}
