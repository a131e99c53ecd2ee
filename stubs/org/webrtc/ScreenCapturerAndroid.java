// Stand-in for WebRTC's org.webrtc.ScreenCapturerAndroid (native engine, not served): only what the calls SDK uses.
package org.webrtc;

import android.content.Intent;
import android.media.projection.MediaProjection;

/** Screen capturer; it keeps the projection permission data and reports stop to the callback. */
public class ScreenCapturerAndroid extends BaseCapturer {
    private final Intent mediaProjectionPermissionResultData;
    private final MediaProjection.Callback mediaProjectionCallback;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback) {
        super(true);
        this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
        this.mediaProjectionCallback = mediaProjectionCallback;
    }

    @Override
    public void stopCapture() {
        boolean wasCapturing = capturing;
        super.stopCapture();
        // Unlike here, WebRTC's stopCapture does not call onStop.
        if (wasCapturing && mediaProjectionCallback != null) {
            mediaProjectionCallback.onStop();
        }
    }
}
