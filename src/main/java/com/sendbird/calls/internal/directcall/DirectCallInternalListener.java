package com.sendbird.calls.internal.directcall;

import com.sendbird.calls.AudioDevice;
import com.sendbird.calls.DirectCall;
import com.sendbird.calls.RecordingOptions;
import com.sendbird.calls.SendBirdException;

import java.util.Set;

/**
 * What a direct call reports to its manager: ringing, a finished recording, activation, hold and
 * a change of audio route.
 */
public interface DirectCallInternalListener {
    void onCallRinging(DirectCall directCall);

    /**
     * The finished recording comes with its id, options and file path, and with the exception it
     * ended with, if any.
     */
    void onCallRecorded(DirectCall directCall, String recordingId, RecordingOptions recordingOptions, String filePath, SendBirdException sendBirdException);

    void onCallActivated(DirectCall directCall, boolean hold);

    void onCallHolded(DirectCall directCall);

    /**
     * Each change carries the new route together with every device available at that moment.
     */
    void onCallAudioDeviceChanged(DirectCall directCall, AudioDevice audioDevice, Set<? extends AudioDevice> availableAudioDevices);
}
