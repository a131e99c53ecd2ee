/*
 * Records log messages by passing each one, tagged with its level, to the optional logCollector,
 * and flushes that collector on request. With no collector set, every logging call does nothing.
 */
package com.sendbird.calls.internal.util

import java.util.Locale

internal object Logger {

    private const val TAG = "SendBirdCalls"

    internal var DEBUG_ENABLED = false

    internal var level = LogLevel.NONE

    internal var logCollector: LogCollector? = null

    @JvmStatic
    fun sendLogsToServer(logLevel: String?) {
        if (logLevel == null) return

        // Upper-casing with Locale.ROOT lets valueOf match on any device locale: "warning" becomes
        // WARNING, while an unknown name such as "trace" makes valueOf throw.
        logCollector?.flush(LogLevel.valueOf(logLevel.uppercase(Locale.ROOT)))
    }

    @JvmStatic
    fun e(message: String) {
        // Level check only; no console output is produced.
        if (level >= LogLevel.ERROR && level >= LogLevel.INFO) {
        }

        logCollector?.addLog(LogLevel.ERROR, message)
    }

    @JvmStatic
    fun w(message: String) {
        // Level check only; no console output is produced.
        if (level >= LogLevel.WARNING && level >= LogLevel.INFO) {
        }

        logCollector?.addLog(LogLevel.WARNING, message)
    }

    @JvmStatic
    fun i(message: String) {
        logCollector?.addLog(LogLevel.INFO, message)
    }

    @JvmStatic
    fun d(message: String) {
        logCollector?.addLog(LogLevel.DEBUG, message)
    }

    @JvmStatic
    fun v(message: String) {
        logCollector?.addLog(LogLevel.VERBOSE, message)
    }

    enum class LogLevel {
        /**
         * Declaration order sets the ordinals that the >= checks compare, so NONE ranks lowest and
         * VERBOSE highest.
         */
        NONE, ERROR, WARNING, INFO, DEBUG, VERBOSE;

        override fun toString(): String {
            // Gives lowercase names such as "debug", which sendLogsToServer turns back into a
            // constant.
            return super.toString().lowercase(Locale.ROOT)
        }
    }
}
