package com.sendbird.calls;

import android.content.Intent;

import com.sendbird.calls.handler.CaptureVideoViewHandler;
import com.sendbird.calls.handler.CompletionHandler;
import com.sendbird.calls.handler.ConnectionQualityListener;
import com.sendbird.calls.handler.CustomItemsHandler;
import com.sendbird.calls.handler.DirectCallListener;
import com.sendbird.calls.handler.RecordingStartedHandler;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A Direct Call.
 *
 * @see DirectCallListener
 */
public interface DirectCall {

    /**
     * Get the Direct Call's ID.
     *
     * @return The Direct Call's ID.
     */
    String getCallId();

    /**
     * @return {@code true} if the DirectCall is a video call.
     */
    boolean isVideoCall();

    /**
     * Get the Direct Call's starting time.
     *
     * @return The starting time of The Direct Call.
     */
    long getStartedAt();

    /**
     * Get the Direct Call's call duration.
     *
     * @return The Direct Call's call duration.
     */
    long getDuration();

    /**
     * Get the local user.
     *
     * @return The local user of the Direct Call.
     */
    DirectCallUser getLocalUser();

    /**
     * Get the remote user.
     *
     * @return The remote user of the Direct Call.
     */
    DirectCallUser getRemoteUser();

    /**
     * Get local recording status.
     *
     * @return Current status of the local recording.
     */
    RecordingStatus getLocalRecordingStatus();

    /**
     * Get the remote recording status.
     *
     * @return Current status of the remote recording.
     */
    RecordingStatus getRemoteRecordingStatus();

    /**
     * Get the Direct Call's role.
     *
     * @return Role of the Direct Call.
     */
    DirectCallUserRole getMyRole();

    /**
     * Get the Direct Call's end result.
     *
     * @return The DirectCall's end result.
     */
    DirectCallEndResult getEndResult();

    /**
     * @return {@code true} if the Direct Call is ongoing.
     */
    boolean isOngoing();

    /**
     * @return {@code true} if the Direct Call is ended.
     */
    boolean isEnded();

    /**
     * @return {@code true} if the Direct Call is on hold.
     */
    boolean isOnHold();

    /**
     * The listener for the Direct Call.
     *
     * @param listener Handles events.
     */
    void setListener(DirectCallListener listener);

    /**
     * Accepts Direct Call with the accept params.
     *
     * @param params The accept params to apply to the Direct Call.
     */
    void accept(AcceptParams params);

    /**
     * Ends this Direct Call.
     */
    void end();

    /**
     * @param handler Notifies the completion event of this method.
     */
    void hold(CompletionHandler handler);

    /**
     * Resumes a held call; muteActiveCall tells whether to mute the call that was active.
     */
    void unhold(boolean muteActiveCall, CompletionHandler handler);

    /**
     * Only one listener is set at a time; mode chooses between frequent reports and reports on
     * state change.
     */
    void setConnectionQualityListener(ConnectionQualityMonitoringMode mode, ConnectionQualityListener listener);

    void removeConnectionQualityListener();

    /**
     * Results for the custom item changes arrive through the handler.
     */
    void updateCustomItems(final Map<String, String> customItems, final CustomItemsHandler handler);

    /**
     * Removes only the listed keys from the call's custom items.
     */
    void deleteCustomItems(final Set<String> customItemKeys, final CustomItemsHandler handler);

    /**
     * Clears every custom item from the call.
     */
    void deleteAllCustomItems(final CustomItemsHandler handler);

    /**
     * Returns the call's current custom items.
     */
    Map<String, String> getCustomItems();

    /**
     * Mutes the microphone.
     *
     * @return Result of the audio state change. To check the status, use
     * {@link DirectCall#isLocalAudioEnabled()} method.
     */
    boolean muteMicrophone();

    /**
     * Unmutes the microphone.
     *
     * @return Result of the audio state change. To check the status, use
     * {@link DirectCall#isLocalAudioEnabled()} method.
     */
    boolean unmuteMicrophone();

    /**
     * Returns true while local screen sharing is active.
     */
    boolean isLocalScreenShareEnabled();

    /**
     * @return `true` if local video is enabled.
     */
    boolean isLocalVideoEnabled();

    /**
     * @return `true` if local audio is enabled.
     */
    boolean isLocalAudioEnabled();

    /**
     * @return `true` if remote video is enabled.
     */
    boolean isRemoteVideoEnabled();

    /**
     * @return `true` if remote audio is enabled.
     */
    boolean isRemoteAudioEnabled();

    /**
     * Stops the local video.
     */
    void stopVideo();

    /**
     * Starts the local video.
     */
    void startVideo();

    /**
     * Restarts the local video capturer.
     */
    void resumeVideoCapturer();

    /**
     * Takes the permission result intent for screen capture; the handler reports completion.
     */
    void startScreenShare(Intent permissionIntent, CompletionHandler handler);

    /**
     * Stops screen sharing and reports completion through the handler.
     */
    void stopScreenShare(CompletionHandler handler);

    /**
     * Switches the local camera.
     *
     * @param handler Notifies the completion event of this method.
     */
    void switchCamera(CompletionHandler handler);

    /**
     * Captures the local video view.
     *
     * @param handler Notifies the result.
     */
    void captureLocalVideoView(CaptureVideoViewHandler handler);

    /**
     * Captures the remote video view.
     *
     * @param handler Notifies the result.
     */
    void captureRemoteVideoView(CaptureVideoViewHandler handler);

    /**
     * Sets the view that shows the local video.
     */
    void setLocalVideoView(SendBirdVideoView videoView);

    /**
     * Sets the view that shows the remote video.
     */
    void setRemoteVideoView(SendBirdVideoView videoView);

    /**
     * Starts recording the call.
     *
     * @param options The options for the recording call.
     * @param handler The handler for the result of this request.
     */
    void startRecording(RecordingOptions options, RecordingStartedHandler handler);

    /**
     * Stops recording the call.
     *
     * @param recordingId The ID of the recording to stop.
     * @return Result of stopping the recording.
     */
    boolean stopRecording(String recordingId);

    /**
     * Gets the current audio device information.
     */
    AudioDevice getCurrentAudioDevice();

    /**
     * Returns all available audio devices.
     *
     * @return {@link AudioDevice} Set of available audio devices.
     */
    Set<AudioDevice> getAvailableAudioDevices();

    /**
     * Select the audio device.
     *
     * @param audioDevice The audio device.
     * @param handler     Notifies the completion event of this method.
     */
    void selectAudioDevice(AudioDevice audioDevice, CompletionHandler handler);

    /**
     * Fetches the Bluetooth devices.
     */
    void fetchBluetoothDevices();

    /**
     * Get the current camera.
     */
    VideoDevice getCurrentVideoDevice();

    /**
     * Returns all available video devices.
     *
     * @return {@link VideoDevice} List of available video devices.
     */
    List<VideoDevice> getAvailableVideoDevices();

    /**
     * Select video device.
     *
     * @param videoDevice Target video device.
     * @param handler     Notifies the completion event of this method.
     */
    void selectVideoDevice(VideoDevice videoDevice, CompletionHandler handler);

    /**
     * Returns this call's log record.
     */
    DirectCallLog getCallLog();

    /**
     * Returns the participant in the caller role.
     */
    DirectCallUser getCaller();

    /**
     * Returns the participant in the callee role.
     */
    DirectCallUser getCallee();

    /**
     * Returns the participant who ended the call.
     */
    DirectCallUser getEndedBy();
}
