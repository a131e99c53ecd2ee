/*
 * Describes a layout element whose gap length is fixed at 20, and toString reports that length.
 */
package app.location;

public final class GapSpan extends LayoutElement {
    private float length = Math.max(20.0F, 0.0F);

    @Override
    public final String toString() {
        return "[Gap: length=" + this.length + "]";
    }

    public GapSpan() {
        // max(20, 0) always evaluates to 20, which matches the field's value.
        super(2, Math.max(20.0F, 0.0F));
    }
}
