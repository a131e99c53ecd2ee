package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's legend settings (MonospaceFragment's chart).
 */
public class Legend extends ComponentBase {
    /**
     * Fewer values than the real enums, which also have CENTER alignments and more forms.
     */
    public enum LegendVerticalAlignment { TOP, BOTTOM }
    public enum LegendHorizontalAlignment { LEFT, RIGHT }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }
    public enum LegendForm { SQUARE, CIRCLE }

    protected LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    protected LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    protected LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    protected boolean mDrawInside;
    protected LegendForm mShape = LegendForm.SQUARE;
    protected float mFormSize = 8f;
    protected float mXEntrySpace = 3f;

    /** Told that the settings changed; the stand-in reads them when it draws. */
    public final void addOnContextAvailableListener() {
    }

    public final void setVerticalAlignment(LegendVerticalAlignment value) {
        this.mVerticalAlignment = value;
    }

    public final void setHorizontalAlignment(LegendHorizontalAlignment value) {
        this.mHorizontalAlignment = value;
    }

    public final void setOrientation(LegendOrientation value) {
        this.mOrientation = value;
    }

    public final void setDrawInside(boolean value) {
        this.mDrawInside = value;
    }

    public final void setForm(LegendForm shape) {
        this.mShape = shape;
    }

    public final void setFormSize(float size) {
        this.mFormSize = size;
    }

    public final void setXEntrySpace(float space) {
        this.mXEntrySpace = space;
    }
}
