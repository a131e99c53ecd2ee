/*
 * Package-private final class that declares no fields, methods or constructors.
 */
package app.location;

final class EmptyHolder {
}
