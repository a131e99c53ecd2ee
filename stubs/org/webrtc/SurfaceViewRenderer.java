// Stand-in for WebRTC's org.webrtc.SurfaceViewRenderer (native engine, not served): only what the calls SDK uses.
package org.webrtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.SurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A SurfaceView that shows video frames; it reports the first frame and size changes, and hands frame listeners a bitmap of the frame size. */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private final List<EglRenderer.FrameListener> frameListeners = new CopyOnWriteArrayList<>();
    private RendererCommon.RendererEvents rendererEvents;
    private boolean initialized;
    private boolean mirror;
    private int frameWidth;
    private int frameHeight;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.rendererEvents = rendererEvents;
        this.initialized = true;
        this.frameWidth = 0;
        this.frameHeight = 0;
    }

    public void release() {
        initialized = false;
        rendererEvents = null;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
        frameListeners.add(listener);
    }

    public void removeFrameListener(EglRenderer.FrameListener listener) {
        frameListeners.remove(listener);
    }

    @Override
    public void onFrame(VideoFrame frame) {
        if (!initialized) {
            return;
        }
        int width = frame.getRotatedWidth();
        int height = frame.getRotatedHeight();
        if (rendererEvents != null) {
            if (frameWidth == 0 && frameHeight == 0) {
                rendererEvents.onFirstFrameRendered();
            }
            if (width != frameWidth || height != frameHeight) {
                // Reports the rotated size and rotation 0 here; WebRTC reports the unrotated size
                // and the frame's rotation.
                rendererEvents.onFrameResolutionChanged(width, height, 0);
            }
        }
        frameWidth = width;
        frameHeight = height;
        for (EglRenderer.FrameListener listener : frameListeners) {
            frameListeners.remove(listener);
            // Ignores scale: WebRTC scales the bitmap by it.
            listener.onFrame(Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888));
        }
    }
}
