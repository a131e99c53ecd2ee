package app.location;

import android.view.View;

import com.sendbird.calls.AudioDevice;

/**
 * Click listeners for the call screen's audio buttons.
 */
public final class CallListeners {

    // Turns the loudspeaker on (the highlight clears if that fails), or back off.
    public static final class SpeakerClickListener implements View.OnClickListener {
        private final CallActivity activity;

        public SpeakerClickListener(CallActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // With no current call the click is ignored.
            if (CallActivity.currentCall == null) {
                return;
            }
            if (this.activity.speakerButton.isSelected()) {
                CallActivity.currentCall.selectAudioDevice(AudioDevice.EARPIECE, null);
            } else {
                // The button is highlighted before the switch answers, and ErrorCompletionHandler
                // receives the outcome.
                this.activity.speakerButton.setSelected(true);
                CallActivity.currentCall.selectAudioDevice(AudioDevice.SPEAKERPHONE, new ErrorCompletionHandler(this.activity));
            }
        }
    }
}
