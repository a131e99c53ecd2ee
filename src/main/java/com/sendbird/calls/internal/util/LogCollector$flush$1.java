/*
 * Completion callback for a log upload in LogCollector.flush: it receives the sent command and an
 * error, and reports only failures.
 */
package com.sendbird.calls.internal.util;

import com.sendbird.calls.SendBirdException;
import com.sendbird.calls.internal.command.Command;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LogCollector$flush$1 extends Lambda implements Function2 {
    final Logger.LogLevel logLevel;

    @Override
    public final Object invoke(Object command, Object e) {
        // The generic two-argument entry casts both arguments and always answers Unit, so callers
        // see no result value.
        invoke((Command) command, (SendBirdException) e);
        return Unit.INSTANCE;
    }

    public final void invoke(Command command, SendBirdException e) {
        if (e != null) {
            String message = "[LogCollector] flush(" + this.logLevel + ") => send(uploadLogsRequest) => e: " + e.getMessage();
            Logger.e(message);
        }
    }

    LogCollector$flush$1(Logger.LogLevel logLevel) {
        super(2);
        this.logLevel = logLevel;
    }
}
