package o;

/**
 * State of Recorder's string decoder: the lock it holds while decoding and the position in the data.
 */
public final class DecryptState {
    public static final Object IconCompatParcelizer = new Object();
    /**
     * Static, so every caller shares one position between decodes.
     */
    public static int MediaBrowserCompat$CustomActionResultReceiver;
}
