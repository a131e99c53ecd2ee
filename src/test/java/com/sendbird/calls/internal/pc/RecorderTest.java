/*
 * Checks that a queue for remote-only recordings joins two remote packets. The first enqueue's
 * result is ignored, and the second returns one sample whose data is {1, 2} followed by {3, 4}.
 * The queue is an inner class, so it is built on a Recorder instance.
 */
package com.sendbird.calls.internal.pc;

import static org.junit.Assert.assertArrayEquals;

import com.sendbird.calls.RecordingOptions;

import org.junit.Test;
import org.webrtc.audio.JavaAudioDeviceModule.AudioSamples;

/** The recorder's audio queue, which hands the encoder what the recording type asks for. */
public class RecorderTest {

    @Test
    public void aRemoteAudioRecordingGetsTheRemotePacketsJoined() {
        Recorder recorder = new Recorder("call-1", new RecordingOptions(RecordingOptions.RecordingType.REMOTE_AUDIO_ONLY, "/tmp"));
        Recorder.AudioSampleQueue queue = recorder.new AudioSampleQueue(RecordingOptions.RecordingType.REMOTE_AUDIO_ONLY);
        queue.enqueueAudioPacket(false, new AudioSamples(2, 1, 48000, new byte[] {1, 2}));
        AudioSamples joined = queue.enqueueAudioPacket(false, new AudioSamples(2, 1, 48000, new byte[] {3, 4}));
        assertArrayEquals(new byte[] {1, 2, 3, 4}, joined.getData());
    }
}
