/*
 * Zero-argument lambda that reports a successful authenticate call. It passes the
 * SendBirdCallMain's current user and a null exception to the AuthenticateHandler, and does
 * nothing when the handler is null.
 */
package com.sendbird.calls.internal;

import com.sendbird.calls.handler.AuthenticateHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SendBirdCallMain$authenticate$3$2 extends Lambda<Unit> implements Function0<Unit> {

    final SendBirdCallMain callMain;

    final AuthenticateHandler handler;

    SendBirdCallMain$authenticate$3$2(AuthenticateHandler authenticateHandler, SendBirdCallMain sendBirdCallMain) {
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
        // The user is read when invoke runs, not when the lambda is built, so it reflects the main
        // object's state at delivery time.
        authenticateHandler.onResult(this.callMain.getCurrentUser(), null);
        return Unit.INSTANCE;
    }
}
