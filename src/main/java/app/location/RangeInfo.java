/*
 * Mutable record of an integer min and max plus a label; nothing checks the values.
 */
package app.location;

public final class RangeInfo {
    public int min;
    public int max;
    public String label;
}
