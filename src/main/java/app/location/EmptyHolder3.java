package app.location;

/**
 * Token type used only to reach NoopHandleImpl's package-private constructor.
 */
public final class EmptyHolder3 {
}
