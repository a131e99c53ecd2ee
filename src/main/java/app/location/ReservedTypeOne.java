/*
 * An empty final type; LockedTask's constructor takes one as an extra argument.
 */
package app.location;

public final class ReservedTypeOne {
}
