/*
 * Cancellation exception that records which CancellationSource caused it. Stack traces and copies
 * are produced only when DebugMode is enabled. Equality and hashing combine message, job and
 * cause.
 */
package app.location;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException implements CopyableException {
    /**
     * Transient, so the job is not serialized and is null after deserialization.
     */
    private transient CancellationSource job;

    @Override
    public final Throwable createCopy() {
        // A copy keeps the message and job and takes this exception as its cause; outside debug
        // mode null is returned.
        if (DebugMode.isEnabled()) {
            String message = getMessage();
            Checks.checkNotNull(message);
            return new JobCancellationException(message, this, this.job);
        }
        return null;
    }

    public JobCancellationException(String str, Throwable th, CancellationSource cancellationSource) {
        super(str);
        this.job = cancellationSource;
        // A null cause is skipped, so initCause runs at most once and only with a real cause.
        if (th != null) {
            initCause(th);
        }
    }

    // Stack traces are only collected in debug mode.
    @Override
    public final Throwable fillInStackTrace() {
        if (DebugMode.isEnabled()) {
            return super.fillInStackTrace();
        }
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final String toString() {
        // The job is appended to the usual message so logs show which source cancelled.
        return super.toString() + "; job=" + this.job;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JobCancellationException)) {
            return false;
        }
        JobCancellationException jobCancellationException = (JobCancellationException) obj;
        // Two instances are equal when message, job and cause all match, regardless of stack
        // trace.
        if (Checks.areEqual(jobCancellationException.getMessage(), getMessage()) && Checks.areEqual(jobCancellationException.job, this.job) && Checks.areEqual(jobCancellationException.getCause(), getCause())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String message = getMessage();
        Checks.checkNotNull(message);
        int hashCode = message.hashCode();
        // hashCode needs a non-null message (checked above) and a non-null job, since job is
        // dereferenced directly.
        int hashCode2 = this.job.hashCode();
        Throwable cause = getCause();
        // Combines the three hashes with the 31 multiplier, using 0 when there is no cause.
        return (((hashCode * 31) + hashCode2) * 31) + (cause != null ? cause.hashCode() : 0);
    }
}
