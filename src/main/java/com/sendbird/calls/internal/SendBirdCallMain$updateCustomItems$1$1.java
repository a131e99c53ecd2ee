/*
 * Receives the update-custom-items request result as a (command, exception) pair. It chooses which
 * lambda to give to SendBirdCall.runOnThreadOption, based only on the command's type.
 */
package com.sendbird.calls.internal;

import com.sendbird.calls.SendBirdCall;
import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.CustomItemsHandler;
import com.sendbird.calls.internal.command.Command;
import com.sendbird.calls.internal.command.directcall.UpdateCustomItemsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SendBirdCallMain$updateCustomItems$1$1 extends Lambda implements Function2 {
    final CustomItemsHandler handler;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Untyped Function2 entry: it casts both arguments, delegates to the typed overload and
        // returns Unit.INSTANCE.
        invoke((Command) obj, (SendBirdException) obj2);
        return Unit.INSTANCE;
    }

    public void invoke(Command command, SendBirdException sendBirdException) {
        // An UpdateCustomItemsResponse goes out with its data and the received exception. Any
        // other command, null included, yields error 1800208, and the received exception is not
        // forwarded.
        if (command instanceof UpdateCustomItemsResponse) {
            SendBirdCall.runOnThreadOption((Function0<Unit>) new SendBirdCallMain$updateCustomItems$1$1$1(this.handler, command, sendBirdException));
        } else {
            SendBirdCall.runOnThreadOption((Function0<Unit>) new SendBirdCallMain$updateCustomItems$1$1$2(this.handler));
        }
    }

    SendBirdCallMain$updateCustomItems$1$1(CustomItemsHandler customItemsHandler) {
        // Arity 2 for the (command, exception) pair.
        super(2);
        this.handler = customItemsHandler;
    }
}
