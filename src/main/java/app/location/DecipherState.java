package app.location;

// Working state of the string decoders of LocationRequest, SecureMapEntry and o.Ratio, guarded by lock.
public final class DecipherState {
    /**
     * All decoders share these static fields; read or write them only while holding lock.
     */
    public static final Object lock = new Object();
    public static int index;
    public static char lastChar;
}
