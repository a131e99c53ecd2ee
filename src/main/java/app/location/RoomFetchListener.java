/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package app.location;

public final class RoomFetchListener {
}
