package com.sendbird.calls;

import android.content.Context;
import android.util.AttributeSet;

import org.webrtc.SurfaceViewRenderer;

/**
 * The view that shows a call's local or remote video.
 */
public class SendBirdVideoView extends SurfaceViewRenderer {
    public SendBirdVideoView(Context context) {
        super(context);
    }

    /**
     * This constructor lets the view be declared in XML layouts with attributes.
     */
    public SendBirdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
