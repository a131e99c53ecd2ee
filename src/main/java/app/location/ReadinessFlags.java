/*
 * Declares three boolean queries, isEnabled, isReady and isActive, for implementers to answer.
 */
package app.location;

public interface ReadinessFlags {
    boolean isEnabled();
    boolean isReady();
    boolean isActive();
}
