/*
 * Zero-argument lambda that fails an authenticate call on the user side: invoke gives the
 * AuthenticateHandler no user and an exception built from the label "User ID".
 */
package com.sendbird.calls.internal;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.AuthenticateHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SendBirdCallMain$authenticate$2 extends Lambda<Unit> implements Function0<Unit> {

    final AuthenticateHandler handler;

    SendBirdCallMain$authenticate$2(AuthenticateHandler authenticateHandler) {
        super(0);
        this.handler = authenticateHandler;
    }

    @Override
    public final Unit invoke() {
        AuthenticateHandler authenticateHandler = this.handler;
        // With no handler, invoke reports nothing and returns null instead of Unit.INSTANCE.
        if (authenticateHandler == null) {
            return null;
        }
        authenticateHandler.onResult(null, SendBirdException.Companion.getSendBirdException$calls_release("User ID"));
        return Unit.INSTANCE;
    }
}
