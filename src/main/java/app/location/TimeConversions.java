package app.location;

/** Simple conversions for dealing with time, primarily in milliseconds and seconds. */
public final class TimeConversions {
    /** Converts millis to seconds. If millis is -1, it will return -1 back. */
    public static int toSeconds(int millis) {
        // -1 passes through unchanged so an "unset" value stays -1 instead of becoming 0.
        if (millis == -1) return -1;
        // Integer division truncates, e.g. 1999 ms becomes 1 second.
        return millis / 1000;
    }
}
