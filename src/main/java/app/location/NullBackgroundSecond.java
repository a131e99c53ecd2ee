/*
 * Empty PrimaryBackground implementation with no fields or methods.
 */
package app.location;

public final class NullBackgroundSecond implements PrimaryBackground {
}
