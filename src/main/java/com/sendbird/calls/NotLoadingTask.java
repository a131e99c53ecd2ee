/*
 * Deferred task queued when next is called while an earlier request is still outstanding; the
 * handler gets a null list and the exception built for code 1800206.
 */
package com.sendbird.calls;

import com.sendbird.calls.handler.DirectCallLogListQueryResultHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NotLoadingTask extends Lambda<Unit> implements Function0<Unit> {
    final DirectCallLogListQueryResultHandler handler;

    NotLoadingTask(DirectCallLogListQueryResultHandler directCallLogListQueryResultHandler) {
        super(0);
        this.handler = directCallLogListQueryResultHandler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        DirectCallLogListQueryResultHandler directCallLogListQueryResultHandler = this.handler;
        // A null handler makes the task a no-op, so no exception is created.
        if (directCallLogListQueryResultHandler == null) {
            return null;
        }
        directCallLogListQueryResultHandler.onResult(null, SendBirdException.Companion.getSendBirdException$calls_release(1800206));
        return Unit.INSTANCE;
    }
}
