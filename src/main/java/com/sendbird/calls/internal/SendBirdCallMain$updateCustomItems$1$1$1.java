/*
 * Zero-argument lambda that delivers an update-custom-items reply. invoke passes the response's
 * custom items and updated keys, plus the request's exception, to the CustomItemsHandler. It is
 * built only after the $1$1 callback has confirmed that the response is an
 * UpdateCustomItemsResponse.
 */
package com.sendbird.calls.internal;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.CustomItemsHandler;
import com.sendbird.calls.internal.command.Command;
import com.sendbird.calls.internal.command.directcall.UpdateCustomItemsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SendBirdCallMain$updateCustomItems$1$1$1 extends Lambda<Unit> implements Function0<Unit> {

    /**
     * Kept as a plain Command and cast on each use; a command of another type would make invoke
     * throw ClassCastException.
     */
    final Command response;

    final SendBirdException exception;

    final CustomItemsHandler handler;

    SendBirdCallMain$updateCustomItems$1$1$1(CustomItemsHandler customItemsHandler, Command command, SendBirdException sendBirdException) {
        super(0);
        this.handler = customItemsHandler;
        this.response = command;
        this.exception = sendBirdException;
    }

    @Override
    public final Unit invoke() {
        CustomItemsHandler customItemsHandler = this.handler;
        if (customItemsHandler == null) {
            return null;
        }
        // Items, keys and exception are passed together, so the handler may get data and a
        // non-null exception in one call.
        customItemsHandler.onResult(((UpdateCustomItemsResponse) this.response).getCustomItems(), ((UpdateCustomItemsResponse) this.response).getUpdatedKeys(), this.exception);
        return Unit.INSTANCE;
    }
}
