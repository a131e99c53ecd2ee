package com.sendbird.calls.handler;

import com.sendbird.calls.SendBirdException;

/**
 * Called once an operation has finished; e is null on success.
 */
public interface CompletionHandler {
    /**
     * deauthenticate accepts a null handler and then skips this call.
     */
    void onResult(SendBirdException e);
}
