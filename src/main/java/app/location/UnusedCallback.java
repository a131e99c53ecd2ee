/*
 * Another PlaceholderCallback implementation with no members of its own.
 */
package app.location;

public final class UnusedCallback implements PlaceholderCallback {
}
