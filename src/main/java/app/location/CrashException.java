/*
 * Checked exception that wraps another throwable as its cause.
 */
package app.location;

public final class CrashException extends Exception
{
    public CrashException(final Throwable cause) {
        super(cause);
    }
}
