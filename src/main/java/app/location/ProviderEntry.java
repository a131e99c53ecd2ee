package app.location;

/**
 * A country of the provider list: its code and the allowed length of a mobile number there.
 */
public final class ProviderEntry {
    /**
     * Filled by ProviderParser from each country's code, max_length and min_length fields.
     */
    public String code;
    public int maxLength;
    public int minLength;
}
