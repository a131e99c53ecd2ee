/*
 * Zero-argument lambda that ends a single-token unregister request by passing the request's
 * exception, exactly as received, to the CompletionHandler.
 */
package com.sendbird.calls.internal;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.CompletionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SendBirdCallMain$unregisterPushToken$2$1$1 extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Captured from the request callback; it is the only value the handler receives.
     */
    final SendBirdException exception;

    final CompletionHandler handler;

    SendBirdCallMain$unregisterPushToken$2$1$1(CompletionHandler completionHandler, SendBirdException sendBirdException) {
        super(0);
        this.handler = completionHandler;
        this.exception = sendBirdException;
    }

    @Override
    public final Unit invoke() {
        CompletionHandler completionHandler = this.handler;
        // With no handler, nothing is reported and invoke returns null.
        if (completionHandler == null) {
            return null;
        }
        completionHandler.onResult(this.exception);
        return Unit.INSTANCE;
    }
}
