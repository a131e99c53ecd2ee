/*
 * Buffers log entries in memory up to a cap and uploads them on demand. addLog and flush both lock
 * on this object, so entries never change while a flush filters, sends and clears them. The
 * overflow flag set on eviction goes out with the next upload, then resets.
 */
package com.sendbird.calls.internal.util;

import com.sendbird.calls.internal.client.CommandSender;
import com.sendbird.calls.internal.command.UploadLogsRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.jvm.functions.Function2;

public final class LogCollector {
    private final CommandSender commandSender;
    private final ConcurrentLinkedQueue<Log> logs;

    /**
     * Defaults to 500 and must stay above zero, since at zero addLog would call remove() on an
     * empty queue, which throws NoSuchElementException.
     */
    private int maxLogCount;
    private boolean isOverflowLogs;

    public LogCollector(CommandSender commandSender) {
        this.commandSender = commandSender;

        maxLogCount = 500;
        logs = new ConcurrentLinkedQueue<>();

        // Hands this collector to Logger during construction.
        Logger.INSTANCE.setLogCollector$calls_release(this);
    }

    public final void setMaxLogCount$calls_release(int maxLogCount) {
        this.maxLogCount = maxLogCount;
    }

    public final int getMaxLogCount$calls_release() {
        return this.maxLogCount;
    }

    public final ConcurrentLinkedQueue getLogs$calls_release() {
        return this.logs;
    }

    public final void setOverflowLogs$calls_release(boolean isOverflowLogs) {
        this.isOverflowLogs = isOverflowLogs;
    }

    public final boolean isOverflowLogs$calls_release() {
        return this.isOverflowLogs;
    }

    public final void addLog(Logger.LogLevel logLevel, String message) {
        synchronized (this) {
            Log log = new Log(System.currentTimeMillis(), logLevel, message);
            // Drop the oldest entry once the queue is full
            if (this.logs.size() >= this.maxLogCount) {
                this.isOverflowLogs = true;
                this.logs.remove();
            }
            this.logs.add(log);
        }
    }

    public final List flush(Logger.LogLevel logLevel) {
        synchronized (this) {
            Collection<Log> filteredLogs = new ArrayList<>();
            for (Log log : this.logs) {
                // Keeps entries at or below the requested level by enum order: for a level with
                // ordinal 2, entries with ordinals 0, 1 and 2 pass.
                if (log.getLogLevel().ordinal() <= logLevel.ordinal()) {
                    filteredLogs.add(log);
                }
            }
            List<Log> maskedLogs = new ArrayList<>(filteredLogs.size());
            for (Log log : filteredLogs) {
                // Masking rewrites the message on the stored Log object itself, not on a copy.
                log.setMessage(ExtensionsKt.maskPrivateData(log.getMessage()));
                maskedLogs.add(log);
            }
            // No request is sent when nothing passed the filter, but the buffer is still cleared
            // below.
            if (!maskedLogs.isEmpty()) {
                UploadLogsRequest uploadLogsRequest = new UploadLogsRequest(maskedLogs, this.isOverflowLogs);
                this.commandSender.send(uploadLogsRequest, (Function2) new LogCollector$flush$1(logLevel));
            }
            // Clears every entry, including those filtered out by level, so they are not sent
            // later.
            this.logs.clear();
            this.isOverflowLogs = false;
            return maskedLogs;
        }
    }

    /**
     * An entry holding its creation time in epoch milliseconds, its level and a message that flush
     * may replace with a masked one.
     */
    public static final class Log {
        private final Logger.LogLevel logLevel;
        private final long timestamp;
        private String message;

        public Log(long timestamp, Logger.LogLevel logLevel, String message) {
            this.timestamp = timestamp;
            this.logLevel = logLevel;
            this.message = message;
        }

        public final Logger.LogLevel getLogLevel() {
            return this.logLevel;
        }

        public final String getMessage() {
            return this.message;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        public final void setMessage(String message) {
            this.message = message;
        }

        @Override
        public final String toString() {
            // Builds a new formatter on each call, using the default locale and time zone.
            return "[" + ((Object) new SimpleDateFormat("yyyy-MM-dd hh:mm:ss.SSS", Locale.getDefault()).format(new Date(this.timestamp))) + "][" + this.logLevel + ']' + this.message;
        }
    }
}
