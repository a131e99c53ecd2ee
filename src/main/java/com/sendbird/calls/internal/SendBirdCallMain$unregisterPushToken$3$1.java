/*
 * Zero-argument lambda that fails a single-token unregister call: invoke gives the
 * CompletionHandler an exception made from code 1800303, or does nothing without a handler.
 */
package com.sendbird.calls.internal;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.CompletionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SendBirdCallMain$unregisterPushToken$3$1 extends Lambda<Unit> implements Function0<Unit> {
    final CompletionHandler handler;

    SendBirdCallMain$unregisterPushToken$3$1(CompletionHandler completionHandler) {
        super(0);
        this.handler = completionHandler;
    }

    @Override
    public final Unit invoke() {
        CompletionHandler completionHandler = this.handler;
        if (completionHandler == null) {
            return null;
        }
        // This is the same code as the unregisterAllPushTokens$2$1 failure.
        completionHandler.onResult(SendBirdException.Companion.getSendBirdException$calls_release(1800303));
        return Unit.INSTANCE;
    }
}
