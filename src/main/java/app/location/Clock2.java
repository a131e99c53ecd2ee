/*
 * Declares three long-valued time readings: elapsed realtime, uptime and current time.
 */
package app.location;

public interface Clock2 {
    long getElapsedRealtime();

    long getUptime();

    long getCurrentTime();
}
