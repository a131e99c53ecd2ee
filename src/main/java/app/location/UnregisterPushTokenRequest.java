/*
 * Declares an empty marker type with no methods or constants.
 */
package app.location;

public interface UnregisterPushTokenRequest {
}
