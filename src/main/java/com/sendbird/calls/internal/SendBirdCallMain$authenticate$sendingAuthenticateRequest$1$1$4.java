/*
 * Zero-argument lambda that reports authenticate success once the response has been applied:
 * invoke gives the AuthenticateHandler the SendBirdCallMain's current user and no exception.
 */
package com.sendbird.calls.internal;

import com.sendbird.calls.handler.AuthenticateHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SendBirdCallMain$authenticate$sendingAuthenticateRequest$1$1$4 extends Lambda<Unit> implements Function0<Unit> {
    final SendBirdCallMain callMain;

    final AuthenticateHandler handler;

    SendBirdCallMain$authenticate$sendingAuthenticateRequest$1$1$4(AuthenticateHandler authenticateHandler, SendBirdCallMain sendBirdCallMain) {
        super(0);
        this.handler = authenticateHandler;
        this.callMain = sendBirdCallMain;
    }

    @Override
    public final Unit invoke() {
        AuthenticateHandler authenticateHandler = this.handler;
        if (authenticateHandler == null) {
            return null;
        }
        // getCurrentUser is read here, after the request callback stored the response's user, so
        // the handler receives that user; a null handler skips the call.
        authenticateHandler.onResult(this.callMain.getCurrentUser(), null);
        return Unit.INSTANCE;
    }
}
