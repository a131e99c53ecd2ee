/*
 * Declares two boolean queries, isEnabled and isActive, for implementers to answer.
 */
package app.location;

public interface EnablementFlags {
    boolean isEnabled();
    boolean isActive();
}
