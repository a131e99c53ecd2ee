/*
 * Abstract Comparable base that only declares operations on long values plus size, direction and
 * logger queries; every body, compareTo included, comes from subclasses.
 */
package app.location;

public abstract class Sortable implements Comparable<Sortable> {
    public abstract int compareValues(long j, long j2);

    public abstract long divide(long j, int i);

    public abstract long divide(long j, long j2);

    public abstract boolean isDescending();

    public abstract boolean isEmpty();

    public abstract long length();

    public abstract Logger logger();

    public abstract long addSaturated(long j, long j2);
}
