package app.location;

/**
 * Token type used only to reach a package-private constructor.
 */
public final class PrivateCtorToken {
}
