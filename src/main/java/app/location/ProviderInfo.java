/*
 * Mutable holder for three plain strings: a url, a name and a code.
 */
package app.location;

public final class ProviderInfo {
    public String url;
    public String name;
    public String code;
}
