package o;

/**
 * The lock mode a LockModeProvider gives for a name.
 */
public final class LockMode {
}
