package com.sendbird.calls.handler;

import com.sendbird.calls.DirectCall;

/**
 * App-level listener: hears incoming calls.
 */
public abstract class SendBirdCallListener {
    public abstract void onRinging(DirectCall call);
}
