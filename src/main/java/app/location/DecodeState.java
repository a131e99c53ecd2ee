package app.location;

// Working state of the string decoders in DurationFormatter and RecordEntry, guarded by lock.
final class DecodeState {
    /**
     * These static fields are shared; touch them only while holding lock.
     */
    static final Object lock = new Object();
    static int index;
    static int position;
    static int length;
    static int xorKey;
    static char current;
    static char previous;
}
