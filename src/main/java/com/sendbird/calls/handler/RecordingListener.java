package com.sendbird.calls.handler;

import com.sendbird.calls.DirectCall;
import com.sendbird.calls.RecordingOptions;
import com.sendbird.calls.SendBirdException;

/**
 * Hears how a recording ended: saved at a path, or failed.
 */
public interface RecordingListener {
    /**
     * The failure callback carries no options or output path, only the id and error.
     */
    void onRecordingSucceeded(DirectCall call, String recordingId, RecordingOptions options, String outputFilePath);

    void onRecordingFailed(DirectCall call, String recordingId, SendBirdException e);
}
