/*
 * Zero-argument lambda that fails a dial with code 1800303: the DialHandler receives no call and
 * that exception.
 */
package com.sendbird.calls.internal;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.handler.DialHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SendBirdCallMain$dial$2$1 extends Lambda<Unit> implements Function0<Unit> {

    final DialHandler handler;

    SendBirdCallMain$dial$2$1(DialHandler dialHandler) {
        super(0);
        this.handler = dialHandler;
    }

    @Override
    public final Unit invoke() {
        DialHandler dialHandler = this.handler;
        // With no handler, nothing is reported and invoke returns null.
        if (dialHandler == null) {
            return null;
        }
        dialHandler.onResult(null, SendBirdException.Companion.getSendBirdException$calls_release(1800303));
        return Unit.INSTANCE;
    }
}
