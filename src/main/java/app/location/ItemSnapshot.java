/*
 * Plain mutable holder of public count, index, text, color and icon-resource fields.
 */
package app.location;

public final class ItemSnapshot {
    public int count;
    public int index;
    public String path;
    public String key;
    public String label;
    public String subtitle;
    public int color;
    public int iconRes;
}
