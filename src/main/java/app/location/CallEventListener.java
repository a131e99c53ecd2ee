package app.location;

import com.sendbird.calls.AudioDevice;
import com.sendbird.calls.DirectCall;
import com.sendbird.calls.handler.DirectCallListener;

import java.util.Set;

// Passes the call's events to the call screen.
public final class CallEventListener extends DirectCallListener {
    private final CallActivity activity;
    /**
     * Set on the first fetch and never cleared, so this listener asks for Bluetooth devices at
     * most once.
     */
    private boolean bluetoothFetched;

    public CallEventListener(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConnected(DirectCall call) {
        fetchBluetoothDevices(call);
        this.activity.updateState(BaseCallActivity.State.STATE_CONNECTED, call);
    }

    @Override
    public final void onEnded(DirectCall call) {
        this.activity.finishCall();
    }

    @Override
    public final void onAudioDeviceChanged(DirectCall call, AudioDevice device, Set<AudioDevice> availableAudioDevices) {
        // Either this event or onConnected may come first; the flag keeps the fetch to a single
        // one.
        fetchBluetoothDevices(call);
        this.activity.updateAudioDevice(device, availableAudioDevices);
    }

    // The call's audio manager runs once the call reports its first audio device or connects: Bluetooth is asked for
    // there, once.
    private void fetchBluetoothDevices(DirectCall call) {
        if (!this.bluetoothFetched) {
            this.bluetoothFetched = true;
            call.fetchBluetoothDevices();
        }
    }
}
