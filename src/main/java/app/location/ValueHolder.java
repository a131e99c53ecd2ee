/*
 * Holds one string set at construction and returns it as its ValueSource value.
 */
package app.location;

public final class ValueHolder implements ValueSource {

    private final String value;

    public ValueHolder(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
