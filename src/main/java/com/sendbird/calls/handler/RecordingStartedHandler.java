package com.sendbird.calls.handler;

import com.sendbird.calls.SendBirdException;

/**
 * Called with the id of a recording that started, or with the error.
 */
public interface RecordingStartedHandler {
    /**
     * The lambdas here pass an id with a null error, or null with an error.
     */
    void onRecordingStarted(String recordingId, SendBirdException e);
}
