package app.location;

import android.view.View;

import com.sendbird.calls.AudioDevice;

// Routes the call to Bluetooth (the highlight reverts if that fails), or back to the earpiece.
public final class BluetoothClickListener implements View.OnClickListener {
    private final CallActivity activity;

    public BluetoothClickListener(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // With no call in progress the click does nothing and the highlight stays as it is.
        if (CallActivity.currentCall == null) {
            return;
        }
        // The highlight changes before the device switch is confirmed; selected means Bluetooth
        // was asked for.
        if (this.activity.bluetoothButton.isSelected()) {
            this.activity.bluetoothButton.setSelected(false);
            CallActivity.currentCall.selectAudioDevice(AudioDevice.EARPIECE, CallActivity::selectEarpieceOnFailure);
        } else {
            this.activity.bluetoothButton.setSelected(true);
            CallActivity.currentCall.selectAudioDevice(AudioDevice.BLUETOOTH, new BluetoothResultHandler(this.activity));
        }
    }
}
