package com.sendbird.calls.internal.state;

import com.sendbird.calls.DirectCallImpl;

/**
 * A call that the caller canceled before this device knew of it: the app hears it ring, then end
 * with the canceled result that was already recorded.
 */
public final class DirectCallCanceledState extends DirectCallState {
    @Override
    public final void onCreate(DirectCallStateManager context) {
        // RINGING goes out first, so the app sees the call before it ends.
        context.getDirectCall().dispatchEvent$calls_release(DirectCallImpl.DirectCallEventType.RINGING);
        // No timer is started here, so onDestroy has nothing to stop.
        context.changeState(new DirectCallEndingState());
    }

    @Override
    public final void onDestroy(DirectCallStateManager context) {
    }

    @Override
    public final String getStateName() {
        return DirectCallCanceledState.class.getSimpleName();
    }
}
