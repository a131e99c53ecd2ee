/*
 * One-method contract that reports, as a boolean, whether something is available.
 */
package app.location;

public interface AvailabilityCheck {
    boolean isAvailable();
}
