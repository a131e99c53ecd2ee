package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's base of both axes (MonospaceFragment's chart): how many labels, and whether grid
 * lines show.
 */
public abstract class AxisBase extends ComponentBase {
    protected int mLabelCount = 6;
    protected boolean mForceLabels = true;
    protected boolean mDrawGridLines = true;

    public final void setLabelCount(int count, boolean force) {
        this.mLabelCount = count;
        this.mForceLabels = force;
    }

    public final void setDrawGridLines(boolean enabled) {
        this.mDrawGridLines = enabled;
    }
}
