/*
 * Zero-argument lambda that fails a deauthenticate call. invoke hands the CompletionHandler a
 * SendBirdException made from code 1800303, and does nothing when the handler is null.
 */
package com.sendbird.calls.internal;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.CompletionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SendBirdCallMain$deauthenticate$1 extends Lambda<Unit> implements Function0<Unit> {
    final CompletionHandler handler;

    SendBirdCallMain$deauthenticate$1(CompletionHandler completionHandler) {
        super(0);
        this.handler = completionHandler;
    }

    @Override
    public final Unit invoke() {
        CompletionHandler completionHandler = this.handler;
        if (completionHandler == null) {
            return null;
        }
        // The dial$2$1, registerPushToken$3$1, unregisterPushToken$3$1 and
        // unregisterAllPushTokens$2$1 lambdas report this same code.
        completionHandler.onResult(SendBirdException.Companion.getSendBirdException$calls_release(1800303));
        return Unit.INSTANCE;
    }
}
