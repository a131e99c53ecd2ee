package app.location;

// Working state of LocationRequest's string decoder, guarded by lock.
public final class DecipherState {
    public static final Object lock = new Object();
    public static int index;
    public static char lastChar;
}
