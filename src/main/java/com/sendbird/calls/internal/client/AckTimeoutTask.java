/*
 * Timer task for one pending direct-call request. When it fires, it removes the request's ack
 * entry and sends an ack-timeout error with a null command to that request's callback.
 */
package com.sendbird.calls.internal.client;

import com.sendbird.calls.SendBirdException;

import java.util.TimerTask;

import kotlin.jvm.internal.Intrinsics;

public final class AckTimeoutTask extends TimerTask {
    final CommandRouter router;
    final CommandRouter.AckHandler handler;

    AckTimeoutTask(CommandRouter commandRouter, CommandRouter.AckHandler ackHandler) {
        this.router = commandRouter;
        this.handler = ackHandler;
    }

    @Override
    public final void run() {
        // The entry is removed first, so a response that arrives afterwards finds no ack in route
        // and no longer reaches this callback.
        this.router.acks.remove(this.handler.getRequestId());
        // A null command is not Sequential, so it goes straight through route to the callback on
        // the router's executor.
        this.router.handleReceivedCommand$calls_release(null, SendBirdException.Companion.getSendBirdExceptionWithMessage$calls_release(1800203, Intrinsics.stringPlus("Ack Timeout. requestId: ", this.handler.getRequestId())), this.handler.getResponseHandler());
    }
}
