/*
 * Deferred task that delivers a successful page: it casts the stored command to
 * DirectCallLogListResponse and passes its call logs with a null error.
 */
package com.sendbird.calls;

import com.sendbird.calls.handler.DirectCallLogListQueryResultHandler;
import com.sendbird.calls.internal.command.Command;
import com.sendbird.calls.internal.command.directcall.DirectCallLogListResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LogListResultTask extends Lambda<Unit> implements Function0<Unit> {
    final DirectCallLogListQueryResultHandler handler;
    final Command response;

    LogListResultTask(DirectCallLogListQueryResultHandler directCallLogListQueryResultHandler, Command command)
    {
        super(0);
        this.handler = directCallLogListQueryResultHandler;
        // ResponseCallback builds this task only after an instanceof check, so the cast in invoke
        // holds; any other caller passing another command type would get a ClassCastException.
        this.response = command;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        DirectCallLogListQueryResultHandler directCallLogListQueryResultHandler = this.handler;
        if (directCallLogListQueryResultHandler == null) {
            // With no handler the response is never read and null is returned instead of
            // Unit.INSTANCE.
            return null;
        }
        directCallLogListQueryResultHandler.onResult(((DirectCallLogListResponse) this.response).getCallLogs$calls_release(), null);
        return Unit.INSTANCE;
    }
}
