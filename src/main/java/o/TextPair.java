/*
 * Mutable pair of two public strings, with no behaviour of its own.
 */
package o;

public final class TextPair {
    public String first;
    public String second;
}
