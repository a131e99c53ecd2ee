/*
 * Zero-argument lambda that the authenticate request callback builds when the request fails.
 * invoke forwards that request's exception to the AuthenticateHandler with a null user.
 */
package com.sendbird.calls.internal;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.AuthenticateHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SendBirdCallMain$authenticate$sendingAuthenticateRequest$1$1$1 extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The failure from the request, captured at construction and passed on unchanged.
     */
    final SendBirdException exception;

    final AuthenticateHandler handler;

    SendBirdCallMain$authenticate$sendingAuthenticateRequest$1$1$1(AuthenticateHandler authenticateHandler, SendBirdException sendBirdException) {
        super(0);
        this.handler = authenticateHandler;
        this.exception = sendBirdException;
    }

    @Override
    public final Unit invoke() {
        AuthenticateHandler authenticateHandler = this.handler;
        // With no handler, the failure is not reported and invoke returns null.
        if (authenticateHandler == null) {
            return null;
        }
        authenticateHandler.onResult(null, this.exception);
        return Unit.INSTANCE;
    }
}
