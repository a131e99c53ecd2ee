/*
 * A serializable timestamp that holds a fixed millisecond value, taken from
 * TimeUtils.currentTimeMillis by default or passed in directly. It converts itself to log and
 * log-entry forms with the default time base, and toTimestampedLog returns the same instance.
 */
package app.location;

import java.io.Serializable;

public final class TimestampedLog extends DefaultDateTypeAdapter implements Serializable {
    private final long millis;

    public TimestampedLog() {
        this.millis = TimeUtils.currentTimeMillis();
    }

    public TimestampedLog(long millis) {
        this.millis = millis;
    }

    @Override
    public final long getMillis() {
        return this.millis;
    }

    @Override
    public final TimeBase getTimeBase() {
        // Reports TimeBases.getBase(), while both conversions below use TimeBases.getDefault().
        return TimeBases.getBase();
    }

    @Override
    public final LogCollector.Log toLog() {
        return new LogCollector.Log(getMillis(), TimeBases.getDefault());
    }

    @Override
    public final LogEntry toLogEntry() {
        return new LogEntry(getMillis(), TimeBases.getDefault());
    }

    @Override
    public final TimestampedLog toTimestampedLog() {
        return this;
    }

}
