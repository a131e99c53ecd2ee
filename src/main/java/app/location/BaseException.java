package app.location;

/**
 * Base of the exceptions that are made once and thrown again (PreallocatedException): they carry an empty
 * stack trace unless fillStackTrace asks for a new instance each time.
 */
public abstract class BaseException extends Exception {
    /**
     * Stays false, so one instance is reused and rethrown instead of being made anew.
     */
    static final boolean fillStackTrace = false;
    /**
     * One zero-length array can serve every exception, since it holds no elements.
     */
    static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];
}
