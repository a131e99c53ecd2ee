/*
 * Completion handler for a Bluetooth audio-device request: a non-null error unselects the
 * activity's Bluetooth button, so the button does not show a device that was not chosen.
 */
package app.location;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.CompletionHandler;

public final class BluetoothResultHandler implements CompletionHandler {
    private CallActivity activity;

    @Override
    public final void onResult(SendBirdException sendBirdException) {
        if (sendBirdException != null) {
            this.activity.bluetoothButton.setSelected(false);
        }
    }

    public BluetoothResultHandler(CallActivity callActivity) {
        this.activity = callActivity;
    }
}
