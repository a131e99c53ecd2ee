/*
 * Zero-argument lambda that fails push-token registration. invoke passes the CompletionHandler an
 * exception built from the label "Push Token", and does nothing when the handler is null.
 */
package com.sendbird.calls.internal;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.CompletionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SendBirdCallMain$registerPushToken$1 extends Lambda<Unit> implements Function0<Unit> {
    final CompletionHandler handler;

    SendBirdCallMain$registerPushToken$1(CompletionHandler completionHandler) {
        super(0);
        this.handler = completionHandler;
    }

    @Override
    public final Unit invoke() {
        CompletionHandler completionHandler = this.handler;
        if (completionHandler == null) {
            return null;
        }
        // The exception is the only value reported, since this onResult takes a single argument.
        completionHandler.onResult(SendBirdException.Companion.getSendBirdException$calls_release("Push Token"));
        return Unit.INSTANCE;
    }
}
