/*
 * Implements WeightSum.Callback and adds no members of its own.
 */
package app.location;

public final class OverflowReserved implements WeightSum.Callback {
}
