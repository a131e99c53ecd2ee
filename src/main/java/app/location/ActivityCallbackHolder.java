/*
 * Declares a final class implementing ActivityCallbacks that adds no members.
 */
package app.location;

public final class ActivityCallbackHolder implements ActivityCallbacks {
}
