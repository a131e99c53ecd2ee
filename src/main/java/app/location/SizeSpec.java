package app.location;

/**
 * A size specification (SizeHolder hands out the default one).
 */
interface SizeSpec {
}
