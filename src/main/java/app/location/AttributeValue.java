package app.location;

/**
 * A value of a style attribute that a ViewStateBase keeps by name.
 */
public final class AttributeValue {
}
