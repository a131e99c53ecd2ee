/*
 * PlaceholderCallback implementation that declares no members of its own.
 */
package app.location;

public final class EmptyBinding implements PlaceholderCallback {
}
