/*
 * Ends the call's life cycle: on entry it stops the call's alive timer and releases its sound
 * manager. No transitions leave this state.
 */
package com.sendbird.calls.internal.state;

import com.sendbird.calls.DirectCallImpl;

public final class DirectCallEndedState extends DirectCallState {
    @Override
    public final void onCreate(DirectCallStateManager context) {
        DirectCallImpl call = context.getDirectCall();

        call.stopAliveTimer$calls_release();
        call.releaseSoundManager$calls_release();
    }

    @Override
    public final void onDestroy(DirectCallStateManager context) {
    }

    @Override
    public final String getStateName() {
        return DirectCallEndedState.class.getSimpleName();
    }
}
