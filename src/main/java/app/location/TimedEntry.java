/*
 * Declares a comparable entry with a time in milliseconds, an overlap test, a message and a next
 * source.
 */
package app.location;

public interface TimedEntry extends Comparable<TimedEntry> {

    long getMillis();

    boolean isOverlapping(TimedEntry other);

    EntryMessage getMessage();

    EntrySource getNext();
}
