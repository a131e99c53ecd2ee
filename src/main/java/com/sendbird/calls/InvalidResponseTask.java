/*
 * Deferred task queued when the response is not a DirectCallLogListResponse; the handler gets a
 * null list and the exception built for code 1800205.
 */
package com.sendbird.calls;

import com.sendbird.calls.handler.DirectCallLogListQueryResultHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InvalidResponseTask extends Lambda<Unit> implements Function0<Unit> {
    final DirectCallLogListQueryResultHandler handler;

    InvalidResponseTask(DirectCallLogListQueryResultHandler directCallLogListQueryResultHandler) {
        super(0);
        this.handler = directCallLogListQueryResultHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        DirectCallLogListQueryResultHandler directCallLogListQueryResultHandler = this.handler;
        // A null handler turns the task into a no-op, so no exception is created.
        if (directCallLogListQueryResultHandler == null) {
            return null;
        }
        directCallLogListQueryResultHandler.onResult(null, SendBirdException.Companion.getSendBirdException$calls_release(1800205));
        return Unit.INSTANCE;
    }
}
