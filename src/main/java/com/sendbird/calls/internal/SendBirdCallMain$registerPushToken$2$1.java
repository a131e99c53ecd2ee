/*
 * Request callback for push-token registration. From each (command, exception) result it keeps
 * only the exception. It wraps that exception in a $2$1$1 lambda and hands it to
 * SendBirdCall.runOnThreadOption for the CompletionHandler.
 */
package com.sendbird.calls.internal;

import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.CompletionHandler;
import com.sendbird.calls.internal.command.Command;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SendBirdCallMain$registerPushToken$2$1 extends Lambda implements Function2 {

    final CompletionHandler handler;

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Command) obj, (SendBirdException) obj2);
        return Unit.INSTANCE;
    }

    /**
     * The command is ignored, so whatever the reply contains, the handler sees only the exception.
     */
    public void invoke(Command command, SendBirdException sendBirdException) {
        SendBirdCall.runOnThreadOption((Function0<Unit>) new SendBirdCallMain$registerPushToken$2$1$1(this.handler, sendBirdException));
    }

    SendBirdCallMain$registerPushToken$2$1(CompletionHandler completionHandler) {
        // Arity 2 for the (command, exception) pair.
        super(2);
        this.handler = completionHandler;
    }
}
