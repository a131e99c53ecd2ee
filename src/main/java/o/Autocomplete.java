package o;

/**
 * An autocomplete session that an AutocompleteHolder wraps.
 */
public final class Autocomplete {
}
