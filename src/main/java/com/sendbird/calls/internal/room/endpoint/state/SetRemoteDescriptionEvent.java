/*
 * Temporary listener used by EndpointConnectingState while the answer SDP is applied. Each of its
 * three callbacks first restores the listener that was active before it was installed. A connected
 * event then moves the endpoint to EndpointConnectedState, while a close or error moves it to
 * EndpointDisconnectedState without the disconnected handler.
 */
package com.sendbird.calls.internal.room.endpoint.state;

import com.sendbird.calls.internal.pc.PeerConnectionClient;
import com.sendbird.calls.internal.pc.PeerConnectionClientEvent;
import com.sendbird.calls.internal.util.Logger;

public final class SetRemoteDescriptionEvent extends PeerConnectionClientEvent {

    /**
     * pcc and savedListener are kept so the callbacks can undo the swap, and state supplies the
     * context and the name used in log messages.
     */
    final PeerConnectionClient pcc;
    final PeerConnectionClientEvent savedListener;
    final EndpointConnectingState state;

    SetRemoteDescriptionEvent(PeerConnectionClient pcc, PeerConnectionClientEvent savedListener, EndpointConnectingState state) {
        this.pcc = pcc;
        this.savedListener = savedListener;
        this.state = state;
    }

    @Override
    public void onPeerConnectionConnected() {
        // Restoring first means the listener that EndpointConnectedState installs on entry is not
        // overwritten by this restore afterwards.
        pcc.setPeerConnectionClientEvent$calls_release(savedListener);
        // Applied directly, while the close and error paths queue their transitions through
        // context.execute.
        state.context.setCurrentState$calls_release(new EndpointConnectedState(state.context));
    }

    @Override
    public void onPeerConnectionClosed() {
        pcc.setPeerConnectionClientEvent$calls_release(savedListener);
        Logger.e("[" + state.getStateName() + "] connection failed");
        // A close before the connection is up counts as a failure, exactly like an error.
        state.context.execute$calls_release(() -> state.context.setCurrentState$calls_release(new EndpointDisconnectedState(state.context, false)));
    }

    @Override
    public void onPeerConnectionError(String description) {
        pcc.setPeerConnectionClientEvent$calls_release(savedListener);
        Logger.e("[" + state.getStateName() + "] connection failed");
        state.context.execute$calls_release(() -> state.context.setCurrentState$calls_release(new EndpointDisconnectedState(state.context, false)));
    }
}
