/*
 * Zero-argument lambda that delivers a delete-custom-items reply. invoke passes the response's
 * custom items and deleted keys, together with the request's exception, to the CustomItemsHandler.
 * It is built only after the $1$1 callback has checked that the response is a
 * DeleteCustomItemsResponse.
 */
package com.sendbird.calls.internal;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.CustomItemsHandler;
import com.sendbird.calls.internal.command.Command;
import com.sendbird.calls.internal.command.directcall.DeleteCustomItemsResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SendBirdCallMain$deleteCustomItems$1$1$1 extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Stored as a plain Command and cast when used; a command of any other type would make invoke
     * throw ClassCastException.
     */
    final Command response;

    final SendBirdException exception;

    final CustomItemsHandler handler;

    SendBirdCallMain$deleteCustomItems$1$1$1(CustomItemsHandler customItemsHandler, Command command, SendBirdException sendBirdException) {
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
        // Data and exception go out together, so a non-null exception can reach the handler
        // alongside items and keys.
        customItemsHandler.onResult(((DeleteCustomItemsResponse) this.response).getCustomItems(), ((DeleteCustomItemsResponse) this.response).getDeletedKeys(), this.exception);
        return Unit.INSTANCE;
    }
}
