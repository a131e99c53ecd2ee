/*
 * Zero-argument lambda for an update-custom-items reply of the wrong type: the CustomItemsHandler
 * gets null items, null keys and an exception made from code 1800208.
 */
package com.sendbird.calls.internal;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.CustomItemsHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SendBirdCallMain$updateCustomItems$1$1$2 extends Lambda<Unit> implements Function0<Unit> {
    final CustomItemsHandler handler;

    SendBirdCallMain$updateCustomItems$1$1$2(CustomItemsHandler customItemsHandler) {
        super(0);
        this.handler = customItemsHandler;
    }

    @Override
    public final Unit invoke() {
        CustomItemsHandler customItemsHandler = this.handler;
        // A null handler means nothing is reported and null is returned.
        if (customItemsHandler == null) {
            return null;
        }
        customItemsHandler.onResult(null, null, SendBirdException.Companion.getSendBirdException$calls_release(1800208));
        return Unit.INSTANCE;
    }
}
