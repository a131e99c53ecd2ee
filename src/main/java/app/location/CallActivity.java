/*
 * Call screen that adds speaker and Bluetooth buttons to the base call activity, either accepting
 * the current call or dialing a new one, and mirroring audio-device changes into button states.
 * State updates from the base class drive a one-second timer: reaching CONNECTED starts it with a
 * CallTimerTask, while ACCEPTING, ENDING, ENDED and onDestroy cancel it and clear the field. The
 * timer field is the only state this class owns, and it is null whenever no timer is running.
 */
package app.location;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.sendbird.calls.AudioDevice;
import com.sendbird.calls.CallOptions;
import com.sendbird.calls.DialParams;
import com.sendbird.calls.DirectCall;
import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.SendBirdException;

import java.util.Set;
import java.util.Timer;

public class CallActivity extends BaseCallActivity {
    public ImageView speakerButton;
    private Timer timer;


    @Override
    protected final void initViews() {
        super.initViews();
        this.speakerButton = (ImageView) findViewById(R.id.btn_speaker);
    }


    @Override
    protected final void initListeners() {
        super.initListeners();
        this.speakerButton.setOnClickListener(new CallListeners.SpeakerClickListener(this));
        // The Bluetooth button starts disabled and is enabled by updateAudioDevice only once
        // Bluetooth is reported as available.
        this.bluetoothButton.setEnabled(false);
        this.bluetoothButton.setOnClickListener(new BluetoothClickListener(this));
    }

    // Falls back to the earpiece when selecting another audio device failed.
    static void selectEarpieceOnError(SendBirdException e) {
        if (e != null) {
            currentCall.selectAudioDevice(AudioDevice.EARPIECE, null);
        }
    }

    // Falls back to the earpiece when selecting another audio device failed.
    static void selectEarpieceOnFailure(SendBirdException e) {
        if (e != null) {
            currentCall.selectAudioDevice(AudioDevice.EARPIECE, null);
        }
    }

    @Override
    protected final void updateAudioDevice(AudioDevice audioDevice, Set<AudioDevice> set) {
        // Selection mirrors the current device; for any device other than speakerphone or
        // Bluetooth, only the speaker button is unselected and the Bluetooth button keeps its
        // previous selection.
        if (audioDevice == AudioDevice.SPEAKERPHONE) {
            this.speakerButton.setSelected(true);
            this.bluetoothButton.setSelected(false);
        } else if (audioDevice == AudioDevice.BLUETOOTH) {
            this.speakerButton.setSelected(false);
            this.bluetoothButton.setSelected(true);
        } else {
            this.speakerButton.setSelected(false);
        }
        // A button is enabled when its device is available, but a selected button is never
        // disabled here; for example, current SPEAKERPHONE with available {EARPIECE} leaves the
        // speaker button's enabled state as it was.
        if (set.contains(AudioDevice.SPEAKERPHONE)) {
            this.speakerButton.setEnabled(true);
        } else if (!this.speakerButton.isSelected()) {
            this.speakerButton.setEnabled(false);
        }
        if (set.contains(AudioDevice.BLUETOOTH)) {
            this.bluetoothButton.setEnabled(true);
        } else if (!this.bluetoothButton.isSelected()) {
            this.bluetoothButton.setEnabled(false);
        }
    }


    @Override
    protected final void startCall(boolean accept) {
        // Both paths apply the same options, so the audioEnabled flag affects accepted and dialed
        // calls alike.
        CallOptions callOptions = new CallOptions();
        callOptions.setAudioEnabled(audioEnabled);
        if (accept) {
            // Accepting needs a call already in currentCall; with none, nothing happens. The
            // listener is set before accept so events raised by accepting reach CallEventListener.
            if (currentCall != null) {
                currentCall.setListener(new CallEventListener(this));
                currentCall.accept(new com.sendbird.calls.AcceptParams().setCallOptions(callOptions));
                return;
            }
            return;
        }
        // The dial outcome arrives later in DialResultHandler, while the returned call is stored
        // at once; a listener is attached only when dial returns a call.
        currentCall = SendBirdCall.dial(new DialParams(calleeId).setVideoCall(isVideoCall).setCallOptions(callOptions), new DialResultHandler(this));
        if (currentCall != null) {
            currentCall.setListener(new CallEventListener(this));
        }
    }

    /**
     * Handles the result of ending the call: an error shows its message as a long toast when the
     * message is non-empty and a context exists, then calls finishCall; success calls
     * onCallFinished(false).
     */
    final void onEndCallResult(SendBirdException sendBirdException) {
        if (sendBirdException != null) {
            sendBirdException.getMessage();
            if (!(sendBirdException.getMessage() == null || this.context == null || TextUtils.isEmpty(sendBirdException.getMessage()))) {
                Toast.makeText(this.context, sendBirdException.getMessage(), Toast.LENGTH_LONG).show();
            }
            sendBirdException.getMessage();
            finishCall();
            return;
        }
        onCallFinished(false);
    }

    @Override
    protected final boolean updateState(BaseCallActivity.State newState, final DirectCall directCall) {
        // When the base class rejects the transition, nothing here runs and false is passed on;
        // after a successful base call, the switch reads the state field rather than newState.
        if (!super.updateState(newState, directCall)) {
            return false;
        }
        switch (state) {
            case STATE_ENDING:
            case STATE_ENDED:
                Timer timer = this.timer;
                if (timer != null) {
                    timer.cancel();
                    this.timer = null;
                    break;
                }
                break;
            case STATE_ACCEPTING:
                Timer timer2 = this.timer;
                if (timer2 != null) {
                    timer2.cancel();
                    this.timer = null;
                    break;
                }
                break;
            // A repeated CONNECTED update sees a non-null timer and schedules nothing, so ticks
            // never stack; the first tick runs at once, then every 1000 ms.
            case STATE_CONNECTED:
                showCallInfo(directCall, "");
                this.connectedView.setVisibility(View.VISIBLE);
                if (this.timer == null) {
                    this.timer = new Timer();
                    this.timer.schedule(new CallTimerTask(this, directCall), 0, 1000);
                    break;
                }
                break;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the timer thread from posting duration updates to the activity
        // after it is destroyed.
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer = null;
        }
    }
}
