/*
 * Encodes either audio or video with an Android MediaCodec and passes each encoded buffer and each
 * output-format change to a listener, tagged with the encoder's Type. Every instance owns a
 * HandlerThread. Codec input, draining and teardown run as tasks posted to it, so they execute one
 * at a time in posting order. Video frames arrive through onFrame, are drawn with EGL into the
 * codec's input surface and then drained. Audio samples arrive through the WebRTC record callback,
 * are copied into codec input buffers with a running presentation time and then drained. The video
 * codec is set up when the instance is built, the audio codec lazily on the first samples, and
 * release tears both paths down on the handler thread before calling its completion handler.
 */
package com.sendbird.calls.internal.pc;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.sendbird.calls.internal.util.Logger;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.webrtc.EglBase;
import org.webrtc.GlRectDrawer;
import org.webrtc.RendererCommon;
import org.webrtc.VideoFrame;
import org.webrtc.VideoFrameDrawer;
import org.webrtc.VideoSink;
import org.webrtc.audio.JavaAudioDeviceModule;

public final class MediaEncoder implements JavaAudioDeviceModule.SamplesReadyCallback, VideoSink {
    private static final String TAG = "MediaEncoder";
    public static final Companion Companion = new Companion(null);
    private static final String VIDEO_MIME_TYPE = "video/avc";
    private static final String AUDIO_MIME_TYPE = "audio/mp4a-latm";
    private static final int IFRAME_INTERVAL = 5;
    private static final int FRAME_RATE = 24;

    /**
     * Presentation time in microseconds for the next audio input buffer. It starts at 0 and is
     * advanced only inside tasks on the handler thread.
     */
    private long presTime;
    /**
     * Encoded video size, also used as the drawing viewport; both stay 0 for an audio encoder.
     */
    private int width;
    private int height;
    private Surface surface;
    private MediaCodec encoder;
    private MediaCodec.BufferInfo bufferInfo;
    /**
     * Indexed by the values that dequeueInputBuffer and dequeueOutputBuffer return. Only the audio
     * path fills inputBuffers, and outputBuffers is reread whenever the codec reports that its
     * buffers changed.
     */
    private ByteBuffer[] inputBuffers;
    private ByteBuffer[] outputBuffers;
    private EglBase eglBase;
    private EglBase.Context sharedContext;
    private GlRectDrawer drawer;
    private VideoFrameDrawer frameDrawer;
    /**
     * Starts true and is cleared by release or when a drained buffer carries the end-of-stream
     * flag. Once false, new audio samples are ignored and the video drain loop stops.
     */
    private final AtomicBoolean isRunning = new AtomicBoolean(true);
    private Handler handler;
    private HandlerThread handlerThread;
    /**
     * Passed back on every listener call, so one listener can tell audio output from video output.
     */
    private Type type;
    private MediaEncoderListener listener;
    /**
     * Guards listener. Listener callbacks run while this lock is held, so setListener waits for
     * any callback that is in progress.
     */
    private final Object listenerLock = new Object();

    /**
     * Audio variant: only the thread, handler and buffer info are prepared here; the codec is
     * created when the first samples arrive.
     */
    private MediaEncoder(Type type) {
        // The random UUID keeps thread names distinct across instances.
        this.handlerThread = new HandlerThread(TAG + ' ' + UUID.randomUUID());
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
        this.bufferInfo = new MediaCodec.BufferInfo();
        this.type = type;
    }

    /**
     * Video variant: the thread has to be started before initVideoEncoder, because that method
     * posts the EGL setup to this handler.
     */
    private MediaEncoder(Type type, EglBase.Context sharedContext, int width, int height) {
        this.handlerThread = new HandlerThread(TAG + ' ' + UUID.randomUUID());
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
        this.bufferInfo = new MediaCodec.BufferInfo();
        this.type = type;
        this.sharedContext = sharedContext;
        this.width = width;
        this.height = height;
        this.frameDrawer = new VideoFrameDrawer();
        // Width, height and sharedContext must already be assigned, since initVideoEncoder reads
        // them.
        this.initVideoEncoder();
    }

    // The marker parameter only tells these apart from the private constructors.
    public MediaEncoder(Type type, DefaultConstructorMarker marker) {
        this(type);
    }

    public MediaEncoder(Type type, EglBase.Context sharedContext, int width, int height, DefaultConstructorMarker marker) {
        this(type, sharedContext, width, height);
    }

    public final Type getType$calls_release() {
        return this.type;
    }

    /**
     * Rejects null and keeps a single listener, so a later call replaces the earlier one.
     */
    public final void setListener$calls_release(MediaEncoderListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Object lock = this.listenerLock;
        synchronized (lock) {
            this.listener = listener;
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Configures an H.264 encoder at 3 Mbit/s and 24 fps with a key frame every 5 seconds, then
     * posts the surface and EGL setup to the handler thread.
     */
    private final void initVideoEncoder() {
        MediaFormat mediaFormat = MediaFormat.createVideoFormat("video/avc", this.width, this.height);
        Intrinsics.checkNotNullExpressionValue(mediaFormat, "createVideoFormat(VIDEO_MIME_TYPE, width, height)");
        // Surface input color format
        mediaFormat.setInteger("color-format", 2130708361);
        mediaFormat.setInteger("bitrate", 3000000);
        mediaFormat.setInteger("frame-rate", FRAME_RATE);
        mediaFormat.setInteger("i-frame-interval", IFRAME_INTERVAL);

       try {
            this.encoder = MediaCodec.createEncoderByType("video/avc");
            MediaCodec videoEncoder = this.encoder;
            // Flag 1 configures the codec as an encoder. The null surface argument leaves the
            // input surface to createInputSurface in the task below.
            if(videoEncoder != null)
                videoEncoder.configure(mediaFormat, null, null, 1);

            // The EGL surface has to be created on the encoder's own thread.
            this.handler.post(() -> {
                 // A recordable config lets the EGL surface feed the codec. Sharing sharedContext
                 // lets textures from frames rendered in that context be drawn here.
                 this.eglBase = EglBase.create(this.sharedContext, EglBase.CONFIG_RECORDABLE);
                 MediaCodec encoder = this.encoder;
                 this.surface = encoder == null ? null : encoder.createInputSurface();
                 EglBase eglBase = this.eglBase;
                 if (eglBase != null) {
                    eglBase.createSurface(this.surface);
                 }
                 // The context is made current on this thread, so all later drawing must also run
                 // here; that is why onFrame posts to this same handler.
                 eglBase = this.eglBase;
                 if (eglBase != null) {
                    eglBase.makeCurrent();
                 }
                 this.drawer = new GlRectDrawer();
                 // createInputSurface has to come after configure and before start, which is why
                 // start is deferred into this task rather than called above.
                 MediaCodec codec = this.encoder;
                 if (codec != null) {
                    codec.start();
                 }
                 codec = this.encoder;
                 this.outputBuffers = codec == null ? null : codec.getOutputBuffers();
            });
       } catch (Exception e) {
            e.printStackTrace();
       }
    }

    /**
     * Creates and starts an AAC encoder at 65536 bit/s, matching the channel count and sample rate
     * of the first samples. It runs on the thread that delivered those samples, not on the handler
     * thread. Only IOException is caught, so configure or start failures reach the caller.
     */
    private final void initAudioEncoder(final int channelCount, final int sampleRate) {
        Logger.v("[" + TAG + "] initAudioEncoder(channelCount: " + channelCount + ", sampleRate: " + sampleRate + ')');
        try {
            this.encoder = MediaCodec.createEncoderByType("audio/mp4a-latm");
            MediaFormat mediaFormat = new MediaFormat();
            mediaFormat.setString("mime", "audio/mp4a-latm");
            mediaFormat.setInteger("channel-count", channelCount);
            mediaFormat.setInteger("sample-rate", sampleRate);
            mediaFormat.setInteger("bitrate", 65536);
            mediaFormat.setInteger("aac-profile", 2);
            MediaCodec codec = this.encoder;
            if (codec != null) {
                codec.configure(mediaFormat, null, null, 1);
            }

            codec = this.encoder;
            if (codec != null) {
                codec.start();
            }

            codec = this.encoder;
            this.inputBuffers = codec == null ? null : codec.getInputBuffers();
            codec = this.encoder;
            this.outputBuffers = codec == null ? null : codec.getOutputBuffers();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears isRunning immediately, so no new audio is queued and a running video drain stops. It
     * then posts teardown behind any tasks already queued, and the completion handler runs on the
     * encoder's own thread.
     */
    public final void release$calls_release(Function0 completionHandler) {
        Intrinsics.checkNotNullParameter(completionHandler, "completionHandler");
        Logger.v("[" + TAG + "] type: " + this.type + ", release()");
        this.isRunning.set(false);
        this.handler.post(() -> {
            MediaCodec encoder = this.encoder;
            if (encoder != null) {
                encoder.stop();
            }
            encoder = this.encoder;
            if (encoder != null) {
                encoder.release();
            }
            EglBase eglBase = this.eglBase;
            if (eglBase != null) {
                eglBase.release();
            }
            // quit lets the current task finish, so the log line and the completion call below
            // still run.
            this.handlerThread.quit();
            Logger.v("[" + TAG + "] type: " + this.getType$calls_release() + ", release() finished.");
            completionHandler.invoke();
        });
    }

    /**
     * Runs on the handler thread and draws the frame across the whole surface. It then releases
     * the reference taken in onFrame, drains output, and swaps buffers to submit the drawn frame
     * to the codec. Because draining comes before the swap, each call collects output from frames
     * submitted on earlier calls. For an audio encoder frameDrawer is null and nothing is drawn.
     */
    private final void renderFrameOnRenderThread(VideoFrame frame) {
        VideoFrameDrawer frameDrawer = this.frameDrawer;
        if (frameDrawer != null) {
            // A null transform matrix and the viewport (0, 0, width, height) fill the whole
            // encoder surface.
            frameDrawer.drawFrame(frame, (RendererCommon.GlDrawer) this.drawer, null, 0, 0, this.width, this.height);
        }

        frame.release();
        this.drainVideo();
        EglBase eglBase = this.eglBase;
        if (eglBase != null) {
            eglBase.swapBuffers();
        }
    }

    /**
     * Pulls encoded output until one of three things happens: the codec has nothing ready within
     * the wait, a buffer carries end of stream, or isRunning is cleared. Each ready buffer is
     * narrowed to its valid bytes and given to the listener before it goes back to the codec.
     */
    private final void drainVideo() {
        MediaCodec encoder = this.encoder;
        if (encoder == null) {
            return;
        }
        while (this.isRunning.get()) {
            // The timeout is in microseconds, so each wait lasts at most 10 ms.
            int encoderStatus = encoder.dequeueOutputBuffer(bufferInfo, 10000L);
            // -1: no output available yet
            if (encoderStatus == -1) {
                return;
            }
            // -3: output buffers changed, -2: output format changed
            if (encoderStatus == -3) {
                this.outputBuffers = encoder.getOutputBuffers();
            } else if (encoderStatus == -2) {
                MediaFormat newFormat = encoder.getOutputFormat();
                Intrinsics.checkNotNullExpressionValue(newFormat, "encoder.outputFormat");
                String message = String.format("[%s] encoder output format changed: %s", Arrays.copyOf(new Object[]{TAG, newFormat}, 2));
                Intrinsics.checkNotNullExpressionValue(message, "format(\"[%s] encoder out\u2026ged: %s\", TAG, newFormat)");
                Logger.v(message);
                Object lock = this.listenerLock;
                synchronized (lock) {
                    MediaEncoderListener listener = this.listener;
                    if (listener != null) {
                        listener.onFormatChanged(this.getType$calls_release(), newFormat);
                        Unit unit = Unit.INSTANCE;
                    }
                }
            } else if (encoderStatus < 0) {
                String message = String.format("[%s] unexpected result from encoder.dequeueOutputBuffer: %s", Arrays.copyOf(new Object[]{TAG, encoderStatus}, 2));
                Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(format, *args)");
                Logger.v(message);
            } else {
                try {
                    ByteBuffer[] byteBufferArray = this.outputBuffers;
                    // A non-negative status is itself the buffer index; for example, status 2
                    // selects outputBuffers[2].
                    ByteBuffer encodedData = byteBufferArray == null ? null : byteBufferArray[encoderStatus];
                    if (encodedData == null) {
                        String message = String.format("[%s] encoderOutputBuffer %s was null", Arrays.copyOf(new Object[]{TAG, encoderStatus}, 2));
                        Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(format, *args)");
                        Logger.v(message);
                        return;
                    }

                    // Narrows the view to the valid bytes: offset 0 and size 1500 give position 0
                    // and limit 1500. The listener must use or copy the data during the call,
                    // because the buffer is returned to the codec right after.
                    encodedData.position(bufferInfo.offset);
                    encodedData.limit(bufferInfo.offset + bufferInfo.size);
                    Object lock = this.listenerLock;
                    synchronized (lock) {
                        MediaEncoderListener listener = this.listener;
                        if (listener != null) {
                            listener.onEncoded(this.getType$calls_release(), encodedData, bufferInfo);
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    // flag 4 marks the end of the stream
                    this.isRunning.set(this.isRunning.get() && ((bufferInfo.flags & 4) == 0));
                    // false returns the buffer without rendering it, since output goes to the
                    // listener rather than to a surface.
                    encoder.releaseOutputBuffer(encoderStatus, false);
                    if ((bufferInfo.flags & 4) != 0) {
                        return;
                    }
                    continue;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Uses the same status handling as drainVideo, with two differences: the loop ignores
     * isRunning, and it logs when the output buffers change. It ends only on no output, end of
     * stream, a null buffer or an exception.
     */
    private final void drainAudio() {
        MediaCodec encoder = this.encoder;
        if (encoder == null) {
            return;
        }
        while (true) {
            int encoderStatus = encoder.dequeueOutputBuffer(bufferInfo, 10000L);
            if (encoderStatus == -1) {
                return;
            }
            if (encoderStatus == -3) {
                this.outputBuffers = encoder.getOutputBuffers();
                String message = String.format("[%s] encoder output buffers changed", Arrays.copyOf(new Object[]{TAG}, 1));
                Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(format, *args)");
                Logger.v(message);
            } else if (encoderStatus == -2) {
                MediaFormat newFormat = encoder.getOutputFormat();
                Intrinsics.checkNotNullExpressionValue(newFormat, "encoder.outputFormat");
                String message = String.format("[%s] encoder output format changed: %s", Arrays.copyOf(new Object[]{TAG, newFormat}, 2));
                Intrinsics.checkNotNullExpressionValue(message, "format(\"[%s] encoder out\u2026ged: %s\", TAG, newFormat)");
                Logger.v(message);
                Object lock = this.listenerLock;
                synchronized (lock) {
                    MediaEncoderListener listener = this.listener;
                    if (listener != null) {
                        listener.onFormatChanged(this.getType$calls_release(), newFormat);
                        Unit unit = Unit.INSTANCE;
                    }
                }
            } else if (encoderStatus < 0) {
                String message = String.format("[%s] unexpected result from encoder.dequeueOutputBuffer: %s", Arrays.copyOf(new Object[]{TAG, encoderStatus}, 2));
                Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(format, *args)");
                Logger.v(message);
            } else {
                try {
                    ByteBuffer[] byteBufferArray = this.outputBuffers;
                    ByteBuffer encodedData = byteBufferArray == null ? null : byteBufferArray[encoderStatus];
                    if (encodedData == null) {
                        String message = String.format("[%s] encoderOutputBuffer %s was null", Arrays.copyOf(new Object[]{TAG, encoderStatus}, 2));
                        Intrinsics.checkNotNullExpressionValue(message, "java.lang.String.format(format, *args)");
                        Logger.v(message);
                        return;
                    }

                    encodedData.position(bufferInfo.offset);
                    encodedData.limit(bufferInfo.offset + bufferInfo.size);
                    Object lock = this.listenerLock;
                    synchronized (lock) {
                        MediaEncoderListener listener = this.listener;
                        if (listener != null) {
                            listener.onEncoded(this.getType$calls_release(), encodedData, bufferInfo);
                            Unit unit = Unit.INSTANCE;
                        }
                    }
                    // End of stream clears isRunning here too, so later samples are dropped at the
                    // start of onWebRtcAudioRecordSamplesReady.
                    this.isRunning.set(this.isRunning.get() && ((bufferInfo.flags & 4) == 0));
                    encoder.releaseOutputBuffer(encoderStatus, false);
                    if ((bufferInfo.flags & 4) != 0) {
                        return;
                    }
                    continue;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Drops null samples and any samples that arrive after running stops. The first samples create
     * the codec synchronously. The copy and drain are then posted to the handler thread, so they
     * never overlap the teardown that release posts.
     */
    @Override
    public final void onWebRtcAudioRecordSamplesReady(final JavaAudioDeviceModule.AudioSamples samples) {
        if (samples == null) {
            return;
        } else if (!this.isRunning.get()) {
            return;
        }  else if (this.encoder == null) {
            MediaEncoder.this.initAudioEncoder(samples.getChannelCount(), samples.getSampleRate());
        }

        // The codec is captured before posting, so the task uses the instance that existed when
        // the samples arrived.
        MediaCodec encoder = MediaEncoder.this.encoder;
        if (encoder == null) {  return;  }

        MediaEncoder.this.handler.post(() -> {
            MediaCodec encoderCodec = encoder;
            try {
                // A timeout of 0 returns at once. When no input buffer is free, these samples are
                // dropped, but the drain still runs.
                int inputBufIndex = encoderCodec.dequeueInputBuffer(0L);
                if (inputBufIndex >= 0) {
                    ByteBuffer[] byteBufferArray = MediaEncoder.this.inputBuffers;
                    ByteBuffer byteBuffer = byteBufferArray == null ? null : byteBufferArray[inputBufIndex];
                    if (byteBuffer != null) {
                        byteBuffer.clear();
                    }

                    // put throws if data exceeds the buffer's remaining space; the catch below
                    // then drops these samples.
                    byte[] data = samples.getData();
                    Intrinsics.checkNotNullExpressionValue(data, "samples.data");
                    if (byteBuffer != null) {
                        byteBuffer.put(data);
                    }

                    // The buffer is stamped with the time before these samples are counted. For
                    // example, 1920 bytes with 2 channels at 48000 Hz add 1920*1000000/2/2/48000 =
                    // 10000 µs, and the integer division drops any remainder.
                    encoderCodec.queueInputBuffer(inputBufIndex, 0, data.length, presTime, 0);
                    // Presentation time in microseconds, 2 bytes per sample
                    presTime += ((long) data.length * 1000L * 1000L / 2L / samples.getChannelCount() / samples.getSampleRate());
                }
                MediaEncoder.this.drainAudio();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public final void onFrame(VideoFrame frame) {
        if (frame != null) {
            frame.retain();
            this.handler.post(() -> { MediaEncoder.this.renderFrameOnRenderThread(frame); });
        }
    }

    /**
     * Factories for building encoders. The audio factory leaves codec creation to the first
     * samples; the video factory configures the codec at once for the given size and shared EGL
     * context.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MediaEncoder createAudioEncoder$calls_release(MediaEncoder.Type type) {
            Intrinsics.checkNotNullParameter(type, "type");
            return new MediaEncoder(type, null);
        }

        public final MediaEncoder createVideoEncoder$calls_release(
            MediaEncoder.Type type, EglBase.Context sharedContext, int width, int height) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(sharedContext, "sharedContext");
            return new MediaEncoder(type, sharedContext, width, height, null);
        }
    }

    /**
     * Both methods are called on the encoder's handler thread while listenerLock is held, and the
     * buffer given to onEncoded is valid only during that call.
     */
    public interface MediaEncoderListener {

        void onFormatChanged(MediaEncoder.Type type, MediaFormat format);

        void onEncoded(MediaEncoder.Type type, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo);
    }

    public enum Type {
        AUDIO, VIDEO
    }
}
