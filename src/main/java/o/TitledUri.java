/*
 * Mutable pair holding a title and a URI as public strings.
 */
package o;

public final class TitledUri {
    public String title;
    public String uri;
}
