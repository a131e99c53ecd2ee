package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's bar data set (MonospaceFragment's chart): the bars, their colour and
 * whether their values are drawn.
 */
public class BarDataSet {
    protected List<BarEntry> mValues;
    protected boolean mDrawValues = true;
    final String label;
    int color = 0xFF888888;

    public BarDataSet(List<BarEntry> values, String label) {
        this.mValues = values;
        this.label = label;
    }

    /** Sets the bars' colour. */
    public final void setColor(int color) {
        this.color = color;
    }

    /** Told that the values changed; the stand-in keeps nothing derived from them. */
    public final void notifyDataSetChanged() {
    }

    public final List<BarEntry> getValues() {
        return this.mValues;
    }

    public final void setValues(List<BarEntry> values) {
        this.mValues = values;
    }

    public final void setDrawValues(boolean enabled) {
        this.mDrawValues = enabled;
    }

    public final int getColor() {
        return this.color;
    }
}
