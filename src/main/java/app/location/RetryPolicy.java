/*
 * Policy that also supplies a maximum retry count and a backoff in milliseconds.
 */
package app.location;

public interface RetryPolicy extends Policy {

    int maxRetries();

    long backoffMillis();
}
