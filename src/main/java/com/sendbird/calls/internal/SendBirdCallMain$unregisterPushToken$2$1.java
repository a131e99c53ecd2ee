/*
 * Request callback for unregistering one push token. It discards the command and forwards the
 * exception to the CompletionHandler through a $2$1$1 lambda run by
 * SendBirdCall.runOnThreadOption.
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

final class SendBirdCallMain$unregisterPushToken$2$1 extends Lambda implements Function2 {
    final CompletionHandler handler;

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Command) obj, (SendBirdException) obj2);
        return Unit.INSTANCE;
    }

    public void invoke(Command command, SendBirdException sendBirdException) {
        // The reply's contents play no part; the handler sees the exception alone.
        SendBirdCall.runOnThreadOption((Function0<Unit>) new SendBirdCallMain$unregisterPushToken$2$1$1(this.handler, sendBirdException));
    }

    SendBirdCallMain$unregisterPushToken$2$1(CompletionHandler completionHandler) {
        // Arity 2 for the (command, exception) pair.
        super(2);
        this.handler = completionHandler;
    }
}
