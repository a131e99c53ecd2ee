/*
 * Another PlaceholderCallback implementation that declares no fields or methods.
 */
package app.location;

public final class EmptyCallback implements PlaceholderCallback {
}
