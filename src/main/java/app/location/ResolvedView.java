package app.location;

/**
 * The view a ViewGroupReader resolves from a view group.
 */
final class ResolvedView {
}
