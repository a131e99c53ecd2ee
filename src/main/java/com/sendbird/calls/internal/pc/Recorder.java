/*
 * Records a call into a file: WebRTC audio callbacks and video sinks for each side feed encoders,
 * and a MediaMixer writes their output to a path built from the RecordingOptions.
 * initEncoders$calls_release must run first. It creates the encoders that the recording type calls
 * for, builds the mixer and moves the state to RECORDING, and until then nothing reaches an
 * encoder. Audio from both sides is buffered in an AudioSampleQueue, joined two packets at a time,
 * and mixed when local audio is part of the recording. stop$calls_release releases the encoders
 * and then the mixer on a new thread, then reports the result to the listener.
 */
package com.sendbird.calls.internal.pc;

import android.os.Process;

import com.sendbird.calls.RecordingOptions;
import com.sendbird.calls.RecordingOptions.RecordingType;
import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.internal.util.Logger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

import kotlin.text.StringsKt;
import o.DecryptState;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import org.webrtc.EglBase;
import org.webrtc.VideoSink;
import org.webrtc.audio.JavaAudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule.AudioSamples;

public final class Recorder {

    // Keys of the string cipher used by decrypt()
    private static char keyA = '\uc34d';

    private static char keyB = '\u1516';

    private static char keyC = '\ud997';

    private static char keyD = '\ubae0';

    /**
     * Used as part of generated file names.
     */
    private final String callId;

    private final RecordingOptions recordingOptions;

    private final AudioSampleQueue audioSampleQueue;

    /**
     * A random UUID made once per Recorder and passed as the first listener argument when stopping
     * completes.
     */
    private final String recordingId;
    /**
     * Null until initEncoders$calls_release builds it over whichever encoders are non-null.
     */
    private MediaMixer mediaMixer;

    /**
     * UNINITIALIZED at construction, RECORDING after initEncoders$calls_release succeeds, and
     * STOPPED after a SendBirdException from it or once the stop thread starts; stop$calls_release
     * does nothing in any state but RECORDING.
     */
    private State state;
    /**
     * Stays null before initialization or when the recording type does not need it, so every use
     * checks for null first.
     */
    private MediaEncoder audioEncoder;
    private MediaEncoder videoEncoder;
    /**
     * Invoked with recording id, options, output file path and an exception; stop$calls_release
     * always passes null for the exception.
     */
    private Function4<? super String, ? super RecordingOptions, ? super String, ? super SendBirdException, Unit> recordingListener;

    public Recorder(String callId, RecordingOptions recordingOptions) {
        this.callId = callId;
        this.recordingOptions = recordingOptions;
        this.recordingId = UUID.randomUUID().toString();
        this.state = State.UNINITIALIZED;
        // The queue keeps the type, but its readiness checks read the outer recordingOptions
        // through isLocalAudioNeeded and isRemoteAudioNeeded.
        this.audioSampleQueue = new AudioSampleQueue(recordingOptions.getRecordingType$calls_release());
    }

    public final String getCallId() {
        return this.callId;
    }

    public final String getRecordingId() {
        return this.recordingId;
    }

    public final Function4 getRecordingListener() {
        return this.recordingListener;
    }

    public enum State {
        UNINITIALIZED,
        RECORDING,
        STOPPED
    }

    /**
     * Holds local and remote packets in separate concurrent queues; enqueueAudioPacket locks the
     * instance so that adding, checking sizes and removing from both queues happen as one step.
     */
    public final class AudioSampleQueue {

        private final Queue<AudioSamples> localAudioQueue;

        private final Queue<AudioSamples> remoteAudioQueue;

        private final RecordingType type;

        public AudioSampleQueue(RecordingType type) {
            this.type = type;
            this.localAudioQueue = new ConcurrentLinkedQueue<>();
            this.remoteAudioQueue = new ConcurrentLinkedQueue<>();
        }

        public final RecordingType getType() {
            return this.type;
        }

        // Mixes two equally shaped 16-bit PCM buffers, scaling by 0.7 and clamping to the valid range
        private final AudioSamples merge(AudioSamples samples, AudioSamples sample2) {
            if (samples == null || sample2 == null) {
                return null;
            }
            if (samples.getData().length != sample2.getData().length || samples.getSampleRate() != sample2.getSampleRate() || samples.getAudioFormat() != sample2.getAudioFormat() || samples.getChannelCount() != sample2.getChannelCount()) {
                return null;
            }
            // Each 16-bit sample takes two bytes, so n bytes hold n/2 shorts, read little-endian
            // to match how they are written back.
            final short[] sArr = new short[samples.getData().length / 2];
            final short[] sArr2 = new short[sample2.getData().length / 2];
            ByteBuffer.wrap(samples.getData()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(sArr);
            ByteBuffer.wrap(sample2.getData()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(sArr2);
            final ByteBuffer order = ByteBuffer.allocate(samples.getData().length).order(ByteOrder.LITTLE_ENDIAN);
            for (int index = 0; index < sArr.length; index++) {
                // Example: 16384 and 16384 give (0.5 + 0.5) * 0.7 = 0.7, and 0.7 * 32768 truncates
                // to 22937; two samples of -32768 give -1.4, which is clamped to -1.0.
                float f = (((sArr[index] / 32768.0f) + (sArr2[index] / 32768.0f)) * 0.7f);
                if (f > 1.0f) {
                    f = 1.0f;
                } else if (f < -1.0f) {
                    f = -1.0f;
                }
                // The cap handles f = 1.0, where 1.0 * 32768 = 32768 does not fit in a short and
                // becomes 32767; -1.0 maps to -32768, which does fit.
                order.putShort((short) Math.min((int) (f * 32768.0f), Short.MAX_VALUE));
            }
            // Format, channels and rate are copied from the first buffer, which the shape check
            // above has made equal to the second's.
            return new AudioSamples(samples.getAudioFormat(), samples.getChannelCount(), samples.getSampleRate(), order.array());
        }

        // Takes the two oldest packets of one side and joins their data into a single packet
        private final AudioSamples dequeueAudioSamples(boolean isLocal) {
            final Queue<AudioSamples> queue = isLocal ? this.localAudioQueue : this.remoteAudioQueue;
            // Fewer than two packets returns null and leaves the queue untouched.
            if (!queue.isEmpty() && queue.size() != 1) {
                final AudioSamples audioSamples = queue.remove();
                final AudioSamples audioSamples2 = queue.remove();
                final int audioFormat = audioSamples.getAudioFormat();
                final int channelCount = audioSamples.getChannelCount();
                final int sampleRate = audioSamples.getSampleRate();
                byte[] data = audioSamples.getData();
                byte[] data2 = audioSamples2.getData();
                final int length = data.length;
                int length2 = data2.length;
                // Example: two 480-byte packets become one 960-byte buffer, with the older
                // packet's bytes first.
                byte[] copyOf = Arrays.copyOf(data, length + length2);
                System.arraycopy(data2, 0, copyOf, length, length2);
                // Format, channel count and rate come from the first packet only; the second
                // packet's metadata is not checked.
                return new AudioSamples(audioFormat, channelCount, sampleRate, copyOf);
            }
            return null;
        }

        // Returns the mixed audio once every needed side has at least two packets queued, otherwise null
        public final AudioSamples enqueueAudioPacket(boolean isLocal, AudioSamples packet) {
            synchronized (this) {
                if (isLocal) {
                    // Packets are queued even for a side the recording does not need.
                    this.localAudioQueue.add(packet);
                } else {
                    this.remoteAudioQueue.add(packet);
                }
                // A side counts as ready if it is not needed or holds at least two packets, so
                // each output covers two packets per side.
                boolean localReady = !(isLocalAudioNeeded() && this.localAudioQueue.size() < 2);
                boolean remoteReady = !(isRemoteAudioNeeded() && this.remoteAudioQueue.size() < 2);
                if (!localReady || !remoteReady) {
                    return null;
                }
                // Local is dequeued even when unused, which discards up to two queued local
                // packets each round.
                AudioSamples local = dequeueAudioSamples(true);
                AudioSamples remote = dequeueAudioSamples(false);
                // merge gives null when either side is null or the shapes differ, for example 960
                // local bytes against 1920 remote bytes; callers then encode nothing, and the
                // dequeued packets are lost.
                return isLocalAudioNeeded() ? merge(local, remote) : remote;
            }
        }
    }

    public final RecordingOptions getRecordingOptions() {
        return this.recordingOptions;
    }

    public final State getState() {
        return this.state;
    }

    public final void setRecordingListener(Function4 recordingListener) {
        this.recordingListener = recordingListener;
    }

    public final void initEncoders$calls_release(EglBase.Context sharedContext, int width, int height) {
        Logger.v("[Recorder] initEncoders() width: " + width + ", height: " + height);
        // Ordinals 1 and 2 get only an audio encoder, while 0, 3 and 4 also get a video encoder of
        // width x height sharing the given EGL context; any other ordinal creates none.
        switch (recordingOptions.getRecordingType$calls_release().ordinal()) {
            case 1:
            case 2:
                audioEncoder = MediaEncoder.Companion.createAudioEncoder$calls_release(MediaEncoder.Type.AUDIO);
                break;
            case 0:
            case 3:
            case 4:
                audioEncoder = MediaEncoder.Companion.createAudioEncoder$calls_release(MediaEncoder.Type.AUDIO);
                videoEncoder = MediaEncoder.Companion.createVideoEncoder$calls_release(MediaEncoder.Type.VIDEO,
                        sharedContext, width, height);
                break;
            default:
                break;
        }
        try {
            String filePath = getFilePath();
            List<MediaEncoder> encoders = new ArrayList<>();
            // Only the encoders that were created are handed to the mixer.
            for (MediaEncoder encoder : new MediaEncoder[]{audioEncoder, videoEncoder}) {
                if (encoder != null) {
                    encoders.add(encoder);
                }
            }
            mediaMixer = new MediaMixer(filePath, encoders);
        } catch (Exception e) {
            // Only a SendBirdException marks the recorder STOPPED; any other exception leaves the
            // state unchanged, and both kinds are rethrown unchecked.
            if (e instanceof SendBirdException) {
                state = State.STOPPED;
            }
            throw sneakyThrow(e);
        }
        // Reached only if building the file path and the mixer did not throw.
        state = State.RECORDING;
    }

    public final void stop$calls_release() {
        Logger.v("[Recorder] stop()");
        if (this.state != State.RECORDING) {
            Logger.v("[Recorder] Recorder(" + recordingId + ") is not recording.");
            return;
        }
        // The release work blocks on a latch, so it runs on its own thread and the caller returns
        // at once.
        new Thread(() -> {
            this.state = State.STOPPED;
            // Waits for both encoders to finish releasing before the mixer is closed
            CountDownLatch latch = new CountDownLatch(2);
            // A missing encoder counts down immediately, so the latch reaches zero after exactly
            // two countdowns.
            MediaEncoder audioEncoder = this.audioEncoder;
            if (audioEncoder != null) {
                audioEncoder.release$calls_release(() -> {
                    latch.countDown();
                    return Unit.INSTANCE;
                });
            } else {
                latch.countDown();
            }
            MediaEncoder videoEncoder = this.videoEncoder;
            if (videoEncoder != null) {
                videoEncoder.release$calls_release(() -> {
                    latch.countDown();
                    return Unit.INSTANCE;
                });
            } else {
                latch.countDown();
            }
            try {
                latch.await();
            } catch (InterruptedException e) {
                // An interrupt is rethrown on this thread, which skips releasing the mixer and
                // notifying the listener.
                throw sneakyThrow(e);
            }
            // The mixer is released only after both encoders have signalled that they finished
            // releasing.
            MediaMixer mediaMixer = this.mediaMixer;
            if (mediaMixer != null) {
                mediaMixer.release$calls_release();
            }
            // The listener runs on this background thread, not on the thread that called stop.
            Function4 listener = getRecordingListener();
            if (listener != null) {
                MediaMixer mixer = this.mediaMixer;
                listener.invoke(getRecordingId(), getRecordingOptions(), mixer == null ? null : mixer.getFilePath(), null);
            }
        }).start();
    }

    public final VideoSink getLocalVideoSink() {
        return frame -> {
            // Both sinks feed the same video encoder; for each recording type at most one of the
            // local and remote checks is true, so frames from the other side are dropped.
            if (isLocalVideoNeeded()) {
                MediaEncoder videoEncoder = this.videoEncoder;
                if (videoEncoder != null) {
                    videoEncoder.onFrame(frame);
                }
            }
        };
    }

    public final VideoSink getRemoteVideoSink() {
        return frame -> {
            if (isRemoteVideoNeeded()) {
                MediaEncoder videoEncoder = this.videoEncoder;
                if (videoEncoder != null) {
                    videoEncoder.onFrame(frame);
                }
            }
        };
    }

    public final JavaAudioDeviceModule.SamplesReadyCallback getLocalAudioSamplesReadyCallback() {
        return samples -> {
            // Both audio callbacks share audioSampleQueue, and whichever call completes a ready
            // set forwards the merged result, so the encoder receives audio on either side's
            // callback thread.
            AudioSamples merged = audioSampleQueue.enqueueAudioPacket(true, samples);
            if (merged != null) {
                MediaEncoder audioEncoder = this.audioEncoder;
                if (audioEncoder != null) {
                    audioEncoder.onWebRtcAudioRecordSamplesReady(merged);
                }
            }
        };
    }

    public final JavaAudioDeviceModule.SamplesReadyCallback getRemoteAudioSamplesReadyCallback() {
        return samples -> {
            // Since remote audio is always needed, remote packets alone can complete a set when
            // local audio is not part of the recording.
            AudioSamples merged = audioSampleQueue.enqueueAudioPacket(false, samples);
            if (merged != null) {
                MediaEncoder audioEncoder = this.audioEncoder;
                if (audioEncoder != null) {
                    audioEncoder.onWebRtcAudioRecordSamplesReady(merged);
                }
            }
        };
    }

    /**
     * Builds the output path from the options' directory and file name.
     */
    private final String getFilePath() {
        String directoryPath = this.recordingOptions.getDirectoryPath$calls_release();
        // An empty directory, or one without a trailing '/', gets decrypt()'s result appended; its
        // length argument is computed from the current thread's priority.
        if (directoryPath.length() == 0
                || StringsKt.last(directoryPath) != '/') {
            directoryPath = directoryPath + decrypt(((Process
                    .getThreadPriority(0) + 20) >> 6) + 1, new char[]{})
                    .intern();
        }
        Logger.v("[Recorder] getFilePath() directoryPath: " + directoryPath);
        // Without a file name, the path is the directory followed by the recording type's string
        // form, the call id and the formatted current time, joined by underscores.
        if (this.recordingOptions.getFileName$calls_release().length() == 0) {
            StringBuilder sb = new StringBuilder();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("", Locale.getDefault());
            String timestamp = simpleDateFormat.format(new Date());
            sb.append(directoryPath);
            sb.append(this.recordingOptions.getRecordingType$calls_release());
            sb.append('_');
            sb.append(this.callId);
            sb.append('_');
            sb.append(timestamp);
            sb.append("");
            return sb.toString();
        }

        // With a file name, the path is the directory followed by that name.
        String fileName = this.recordingOptions.getFileName$calls_release();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(directoryPath);

        if (StringsKt.endsWith((CharSequence) fileName, (CharSequence) "", false)) {
            sb2.append(fileName);
            return sb2.toString();
        }
        sb2.append(fileName);
        sb2.append("");
        return sb2.toString();
    }

    // Decodes an encoded string with the block cipher keyed by keyA..keyD
    private static String decrypt(int length, char[] data) {
        String str;
        // The loop index is a shared static in DecryptState, so the whole loop holds the lock on
        // DecryptState.IconCompatParcelizer to keep concurrent callers from moving it.
        synchronized (DecryptState.IconCompatParcelizer) {
            char[] cArr = new char[data.length];
            DecryptState.MediaBrowserCompat$CustomActionResultReceiver = 0;
            char[] block = new char[2];
            // Characters are taken two at a time, so data must have even length or reading the
            // second char runs past the end.
            while (DecryptState.MediaBrowserCompat$CustomActionResultReceiver < data.length) {
                block[0] = data[DecryptState.MediaBrowserCompat$CustomActionResultReceiver];
                block[1] = data[DecryptState.MediaBrowserCompat$CustomActionResultReceiver + 1];
                int sum = 58224;
                // Each of the 16 rounds updates both chars using the keys and a running sum that
                // starts at 58224 and drops by 40503 per round, with every result wrapping in char
                // arithmetic.
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyA ^ (block[0] >>> 5) + keyB;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyC ^ (block[1] >>> 5) + keyD;
                    sum -= 40503;
                }
                cArr[DecryptState.MediaBrowserCompat$CustomActionResultReceiver] = block[0];
                cArr[DecryptState.MediaBrowserCompat$CustomActionResultReceiver + 1] = block[1];
                DecryptState.MediaBrowserCompat$CustomActionResultReceiver += 2;
            }
            // The result is cut to length chars or to the decoded size, whichever is smaller.
            str = new String(cArr, 0, Math.min(length, cArr.length));
        }
        return str;
    }

    /**
     * These three recording types include local audio, and for them enqueueAudioPacket mixes both
     * sides.
     */
    private final boolean isLocalAudioNeeded() {
        return this.recordingOptions.getRecordingType$calls_release() == RecordingType.LOCAL_REMOTE_AUDIOS
                || this.recordingOptions.getRecordingType$calls_release() == RecordingType
                .LOCAL_AUDIO_REMOTE_AUDIO_AND_VIDEO
                || this.recordingOptions.getRecordingType$calls_release() == RecordingType
                .LOCAL_AUDIO_AND_VIDEO_REMOTE_AUDIO;
    }

    /**
     * Local video is recorded for this single type only.
     */
    private final boolean isLocalVideoNeeded() {
        return this.recordingOptions
                .getRecordingType$calls_release() == RecordingType
                .LOCAL_AUDIO_AND_VIDEO_REMOTE_AUDIO;
    }

    /**
     * Remote video is recorded for these two types, neither of which also records local video.
     */
    private final boolean isRemoteVideoNeeded() {
        return this.recordingOptions
                .getRecordingType$calls_release() == RecordingType
                .REMOTE_AUDIO_AND_VIDEO || this.recordingOptions
                .getRecordingType$calls_release() == RecordingType
                .LOCAL_AUDIO_REMOTE_AUDIO_AND_VIDEO;
    }

    /**
     * Remote audio is part of every recording type, so enqueueAudioPacket always waits for two
     * remote packets.
     */
    private final boolean isRemoteAudioNeeded() {
        return true;
    }

    // Rethrows any throwable without requiring it to be declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so checked exceptions escape undeclared;
        // the RuntimeException return type lets callers write throw sneakyThrow(e) to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
