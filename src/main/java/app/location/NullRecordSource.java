/*
 * Both equals and hashCode throw NullPointerException whenever called.
 */
package app.location;

public final class NullRecordSource implements RecordSource {

    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
