/*
 * Zero-argument Kotlin lambda that fails an authenticate call: invoke hands the caller's
 * AuthenticateHandler a null user and a SendBirdException built from the label "APP ID".
 */
package com.sendbird.calls.internal;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.AuthenticateHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SendBirdCallMain$authenticate$1 extends Lambda<Unit> implements Function0<Unit> {

    final AuthenticateHandler handler;

    SendBirdCallMain$authenticate$1(AuthenticateHandler authenticateHandler) {
        super(0);
        this.handler = authenticateHandler;
    }

    @Override
    public final Unit invoke() {
        AuthenticateHandler authenticateHandler = this.handler;
        // If no handler was given, invoke reports nothing and returns null instead of
        // Unit.INSTANCE.
        if (authenticateHandler == null) {
            return null;
        }
        authenticateHandler.onResult(null, SendBirdException.Companion.getSendBirdException$calls_release("APP ID"));
        return Unit.INSTANCE;
    }
}
