/*
 * Immutable holder carrying one Autocomplete reference, fixed at construction.
 */
package o;

public final class AutocompleteHolder {

    public final Autocomplete autocomplete;

    public AutocompleteHolder(Autocomplete autocomplete) {
        this.autocomplete = autocomplete;
    }
}
