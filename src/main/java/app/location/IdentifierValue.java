/*
 * Wraps one non-null object as an Identifier, and bases its equality, hashing and text on that
 * wrapped value.
 */
package app.location;

final class IdentifierValue extends Identifier {
    IdentifierValue(Object value) {
        // Rejecting null here lets equals and hashCode dereference value without further checks.
        if (value == null) {
            throw new NullPointerException("Null value");
        } else {
            this.value = value;
        }
    }

    @Override
    public final Object value() {
        return this.value;
    }

    @Override
    public final String toString() {
        return "Identifier{value=" + this.value + "}";
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (object instanceof Identifier) {
            Identifier val = (Identifier) object;
            // Accepts any Identifier and compares through value(), so this equals another
            // Identifier subtype holding an equal value.
            return this.value.equals(val.value());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // XORing with a fixed constant keeps equal values at equal hashes, consistent with equals.
        return this.value.hashCode() ^ 1000003;
    }

    private final Object value;
}
