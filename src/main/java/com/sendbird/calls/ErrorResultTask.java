/*
 * Deferred task that reports a failed request: the handler gets a null list and the exception
 * exactly as the command sender passed it.
 */
package com.sendbird.calls;

import com.sendbird.calls.handler.DirectCallLogListQueryResultHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ErrorResultTask extends Lambda<Unit> implements Function0<Unit> {
    final DirectCallLogListQueryResultHandler handler;
    final SendBirdException exception;

    ErrorResultTask(DirectCallLogListQueryResultHandler directCallLogListQueryResultHandler, SendBirdException sendBirdException) {
        super(0);
        this.handler = directCallLogListQueryResultHandler;
        this.exception = sendBirdException;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        DirectCallLogListQueryResultHandler directCallLogListQueryResultHandler = this.handler;
        // With no handler the exception is dropped and null is returned instead of Unit.INSTANCE.
        if (directCallLogListQueryResultHandler == null) {
            return null;
        }
        directCallLogListQueryResultHandler.onResult(null, this.exception);
        return Unit.INSTANCE;
    }
}
