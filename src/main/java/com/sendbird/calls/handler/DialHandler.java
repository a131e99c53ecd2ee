package com.sendbird.calls.handler;

import com.sendbird.calls.DirectCall;
import com.sendbird.calls.SendBirdException;

/**
 * Called with the new call once a dial has been acknowledged, or with the error.
 */
public interface DialHandler {
    /**
     * When no user is signed in or the callee is oneself, dial returns null and no call.
     */
    void onResult(DirectCall call, SendBirdException e);
}
