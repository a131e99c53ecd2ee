/*
 * Sequence of Long adding primitive lookup by index and offsetting.
 */
package app.location;

public interface LongSequence extends Sequence<Long> {

    long longAt(int index);

    LongSequence offset(int fromIndex);

}
