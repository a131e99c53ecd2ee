package o;

/**
 * The cause of a crash that a FrameListener is told.
 */
public final class CrashCause {
}
