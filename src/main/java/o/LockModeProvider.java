/*
 * Maps a string key to the LockMode that applies to it.
 */
package o;

public interface LockModeProvider {
    LockMode lockModeFor(String str);
}
