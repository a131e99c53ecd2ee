package app.location;

/**
 * The default size specification (SizeHolder).
 */
final class DefaultSizeSpec implements SizeSpec {
}
