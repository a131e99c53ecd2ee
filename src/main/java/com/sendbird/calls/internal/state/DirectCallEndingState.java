/*
 * Finishes a call in one step. Entry stamps the end time, dispatches the ENDED event and flushes
 * call statistics, then moves straight on to the ended state.
 */
package com.sendbird.calls.internal.state;

import com.sendbird.calls.DirectCallEndResult;
import com.sendbird.calls.DirectCallImpl;

public final class DirectCallEndingState extends DirectCallState {
    @Override
    public final void onCreate(DirectCallStateManager context) {
        DirectCallImpl call = context.getDirectCall();

        call.updateEndedAt$calls_release();
        call.dispatchEvent$calls_release(DirectCallImpl.DirectCallEventType.ENDED);

        // Current statistics are kept only when the call ended because another device accepted it;
        // any other end result deletes them.
        boolean deleteCurrentData = call.getEndResult() != DirectCallEndResult.OTHER_DEVICE_ACCEPTED;
        call.getStatsManager$calls_release().flush(deleteCurrentData);

        // The transition happens inside onCreate, so this state never stays current after its own
        // entry.
        context.changeState(new DirectCallEndedState());
    }

    @Override
    public final void onDestroy(DirectCallStateManager context) {
    }

    @Override
    public final String getStateName() {
        return DirectCallEndingState.class.getSimpleName();
    }
}
