package com.sendbird.calls.handler;

import android.graphics.Bitmap;

import com.sendbird.calls.SendBirdException;

/**
 * Called with a picture of a video view, or with the error.
 */
public interface CaptureVideoViewHandler {
    /**
     * Reports one capture: the picture taken, or the exception for the failure.
     */
    void onCaptured(Bitmap bitmap, SendBirdException e);
}
