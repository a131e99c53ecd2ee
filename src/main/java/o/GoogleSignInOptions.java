package o;

/**
 * The options a Converter converts with.
 */
public final class GoogleSignInOptions {
}
