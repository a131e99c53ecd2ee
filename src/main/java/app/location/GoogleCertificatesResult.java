/*
 * Outcome of a certificate check: a success flag, a status code, a message and an optional cause,
 * built through static factories. Failures can be written to the debug log, with the text taken
 * from the overridable buildMessage.
 */
package app.location;

import android.util.Log;

class GoogleCertificatesResult {
    /**
     * A shared instance with status code 3; getSuccess returns this same object on every call.
     */
    private static final GoogleCertificatesResult SUCCESS = new GoogleCertificatesResult(true, 3, 1, null, null);
    final boolean success;
    final int statusCode;
    final String message;
    final Throwable throwable;

    private GoogleCertificatesResult(boolean success, int statusCode, int messageType, String message, Throwable throwable) {
        this.success = success;
        this.statusCode = statusCode;
        this.message = message;
        this.throwable = throwable;
    }

    // Ignores its arguments and always builds a plain failure result.
    GoogleCertificatesResult(boolean success, int statusCode, int messageType, String message, Throwable throwable, PlaceholderToken token) {
        this(false, 1, 5, null, null);
    }

    /**
     * Logs only failures, and only when the tag is enabled at debug level (3). buildMessage is
     * evaluated only then, which lets subclasses put off building costly text.
     */
    final void logIfLoggable() {
        if (!success && Log.isLoggable("GoogleCertificatesRslt", 3)) {
            if (throwable != null) {
                Log.d("GoogleCertificatesRslt", buildMessage(), throwable);
            } else {
                Log.d("GoogleCertificatesRslt", buildMessage());
            }
        }
    }

    static GoogleCertificatesResult createError(int statusCode, int messageType, String message, Throwable throwable) {
        return new GoogleCertificatesResult(false, statusCode, messageType, message, throwable);
    }

    static GoogleCertificatesResult createSuccess(int statusCode) {
        return new GoogleCertificatesResult(true, statusCode, 1, null, null);
    }

    /**
     * Both failure factories use status code 1; they differ only in whether a cause is attached.
     */
    static GoogleCertificatesResult createFailure(String message) {
        return new GoogleCertificatesResult(false, 1, 5, message, null);
    }

    static GoogleCertificatesResult createFailure(String message, Throwable throwable) {
        return new GoogleCertificatesResult(false, 1, 5, message, throwable);
    }

    @Deprecated
    static GoogleCertificatesResult getSuccess() {
        return SUCCESS;
    }

    String buildMessage() {
        return this.message;
    }
}
