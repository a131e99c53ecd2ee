/*
 * Final class that declares no fields, methods or constructors.
 */
package app.location;

public final class ImmutableLists {
}
