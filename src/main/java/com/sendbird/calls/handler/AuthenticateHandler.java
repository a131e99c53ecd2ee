package com.sendbird.calls.handler;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.User;

/**
 * Called with the signed-in user, or with the error.
 */
public interface AuthenticateHandler {
    /**
     * Failed checks in authenticate arrive here before any request is sent.
     */
    void onResult(User user, SendBirdException e);
}
