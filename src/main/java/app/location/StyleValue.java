package app.location;

/**
 * A style that ViewStateBase.addStyles adds by name.
 */
public final class StyleValue {
}
