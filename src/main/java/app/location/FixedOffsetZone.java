/*
 * A time zone whose name, offset and standard offset are set once and returned for every instant,
 * so it has no transitions.
 */
package app.location;

public final class FixedOffsetZone extends ZoneBase {
    private final String name;
    private final int offset;
    private final int standardOffset;

    public FixedOffsetZone(String id, String nameKey, int offset2, int standardOffset2) {
        super(id);
        this.name = nameKey;
        this.offset = offset2;
        this.standardOffset = standardOffset2;
    }

    @Override
    public final String getName(long instant) {
        return this.name;
    }

    @Override
    public final int getOffset(long instant) {
        return this.offset;
    }

    @Override
    public final int getStandardOffset(long instant) {
        return this.standardOffset;
    }

    @Override
    public final int getLocalOffset(long instant) {
        return this.offset;
    }

    /**
     * Equality uses id and both offsets but not the name, so two zones differing only in name are
     * equal; hashCode uses the same three values to stay consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this == obj) {
            return true;
        }
        if (obj instanceof FixedOffsetZone) {
            FixedOffsetZone other = (FixedOffsetZone) obj;
            if (this.id.equals(other.id) && this.standardOffset == other.standardOffset && this.offset == other.offset) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Example: standardOffset 1 and offset 2 give id.hashCode() + 37 + 62.
        return this.id.hashCode() + (this.standardOffset * 37) + (this.offset * 31);
    }

    @Override
    public final boolean isFixed() {
        return true;
    }

    @Override
    public final long nextTransition(long instant) {
        // With no transitions, both transition methods return the given instant unchanged.
        return instant;
    }

    @Override
    public final long previousTransition(long instant) {
        return instant;
    }
}
