/*
 * Exposes two separate boolean checks: one for the enabled state and one for availability.
 */
package o;

public interface FrontendApi {
    boolean isEnabled();

    boolean isAvailable();
}
