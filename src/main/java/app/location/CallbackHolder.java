/*
 * Holds a shared Callback2, set to a DefaultCallback when the class loads.
 */
package app.location;

public final class CallbackHolder {
    public static void reset(int i) {
    }

    private static volatile Callback2 callback = new DefaultCallback();

    public static void reset() {
    }
}
