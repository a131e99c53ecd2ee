/*
 * Inert state with empty creation and destruction hooks; only its name, the class's simple name,
 * is supplied.
 */
package com.sendbird.calls.internal.state;

public final class DirectCallNoneState extends DirectCallState {
    @Override
    public final void onCreate(DirectCallStateManager context) {
    }

    @Override
    public final void onDestroy(DirectCallStateManager context) {
    }

    @Override
    public final String getStateName() {
        return DirectCallNoneState.class.getSimpleName();
    }
}
