/*
 * Declares two boolean queries, isEnabled and isActive, with the same shape as EnablementFlags.
 */
package app.location;

public interface ToggleFlags {
    boolean isEnabled();
    boolean isActive();
}
