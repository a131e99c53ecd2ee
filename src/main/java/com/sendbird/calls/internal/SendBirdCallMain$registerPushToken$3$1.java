/*
 * Zero-argument lambda that fails push-token registration with code 1800303 and passes that
 * exception to the CompletionHandler; it does nothing when the handler is null.
 */
package com.sendbird.calls.internal;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.CompletionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SendBirdCallMain$registerPushToken$3$1 extends Lambda<Unit> implements Function0<Unit> {

    final CompletionHandler handler;

    SendBirdCallMain$registerPushToken$3$1(CompletionHandler completionHandler) {
        super(0);
        this.handler = completionHandler;
    }

    @Override
    public final Unit invoke() {
        CompletionHandler completionHandler = this.handler;
        if (completionHandler == null) {
            return null;
        }
        // Same code as the deauthenticate$1 and dial$2$1 failures.
        completionHandler.onResult(SendBirdException.Companion.getSendBirdException$calls_release(1800303));
        return Unit.INSTANCE;
    }
}
