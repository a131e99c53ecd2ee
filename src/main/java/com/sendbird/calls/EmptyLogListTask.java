/*
 * Deferred task that answers the handler with an empty list and no error; the query queues it once
 * no more pages exist.
 */
package com.sendbird.calls;

import com.sendbird.calls.handler.DirectCallLogListQueryResultHandler;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyLogListTask extends Lambda<Unit> implements Function0<Unit> {
    final DirectCallLogListQueryResultHandler handler;

    EmptyLogListTask(DirectCallLogListQueryResultHandler directCallLogListQueryResultHandler) {
        super(0);
        this.handler = directCallLogListQueryResultHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        DirectCallLogListQueryResultHandler directCallLogListQueryResultHandler = this.handler;
        // A null handler makes the task a no-op that returns null instead of Unit.INSTANCE.
        if (directCallLogListQueryResultHandler == null) {
            return null;
        }
        // A new ArrayList is built on each run, so the handler gets its own list.
        directCallLogListQueryResultHandler.onResult(new ArrayList(), null);
        return Unit.INSTANCE;
    }
}
