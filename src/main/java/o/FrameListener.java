/*
 * Callbacks for a frame becoming ready or crashing with a CrashCause.
 */
package o;

public interface FrameListener {
    void onCrash(CrashCause crashCause);

    void onReady();
}
