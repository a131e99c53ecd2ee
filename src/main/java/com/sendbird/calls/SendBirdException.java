/*
 * Builds the SDK's checked exception, which pairs message text with one of the SendBirdError
 * codes. The static methods forward to the Companion singleton, which looks up the text through
 * SendBirdError.INSTANCE and can join it with detail from the caller. The code stays settable
 * after construction.
 */
package com.sendbird.calls;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SendBirdException extends Exception {

    public static final Companion Companion = new Companion(null);

    /**
     * Stays 0 when the message-only constructor is used.
     */
    private int code = 0;

    public final int getCode() {
        return code;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public SendBirdException(String message) {
        super(message);
    }

    public SendBirdException(String message, int code) {
        super(message);
        this.setCode(code);
    }

    public static final RuntimeException getInitRuntimeException$calls_release() {
        return Companion.getInitRuntimeException$calls_release();
    }

    public static final SendBirdException getSendBirdException(int code) {
        return Companion.getSendBirdException$calls_release(code);
    }

    public static final SendBirdException getSendBirdException(String invalidParameter) {
        return Companion.getSendBirdException$calls_release(invalidParameter);
    }

    public static final SendBirdException getSendBirdExceptionWithMessage$calls_release(int code, String message) {
        return Companion.getSendBirdExceptionWithMessage$calls_release(code, message);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker listener) {
            this();
        }

        public final SendBirdException getSendBirdException$calls_release(int code) {
            String message = SendBirdError.INSTANCE.getErrorString$calls_release(code);
            return new SendBirdException(message, code);
        }

        public final SendBirdException getSendBirdExceptionWithMessage$calls_release(int code, String message) {
            String errorMessage = SendBirdError.INSTANCE.getErrorString$calls_release(code);
            String message_ = message;
            // Null or empty detail takes the looked-up text as it is. Otherwise an unmapped code
            // keeps the detail alone, while a mapped code wraps it; for example, DIAL_CANCELED
            // with detail timeout gives "Call canceled before receiving a callback. (timeout)".
            boolean isMessageEmpty = message_ == null || message_.length() == 0;
            if (isMessageEmpty) {
                message = errorMessage;
            } else if (errorMessage.length() != 0) {
                message = errorMessage + " (" + message + ')';
            }
            return new SendBirdException(message, code);
        }

        /**
         * Unchecked, unlike SendBirdException, so it can be thrown from methods that declare no
         * exceptions; its text is the not-initialized message.
         */
        public final RuntimeException getInitRuntimeException$calls_release() {
            return new RuntimeException(SendBirdError.INSTANCE.getErrorString$calls_release(SendBirdError.INSTANCE_NOT_INITIALIZED));
        }

        /**
         * Always uses INVALID_PARAMETER_VALUE, whatever kind of problem the name refers to; for
         * example, userId gives "userId is an invalid or empty value."
         */
        public final SendBirdException getSendBirdException$calls_release(String invalidParameter) {
            Intrinsics.checkNotNullParameter(invalidParameter, "invalidParameter");
            int code = SendBirdError.INVALID_PARAMETER_VALUE;
            String message = SendBirdError.INSTANCE.getErrorString$calls_release(code, invalidParameter);
            return new SendBirdException(message, SendBirdError.INVALID_PARAMETER_VALUE);
        }

    }

}
