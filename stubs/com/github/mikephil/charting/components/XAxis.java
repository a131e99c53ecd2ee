package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart's x axis settings (MonospaceFragment's chart); the label formatter names
 * each bar.
 */
public class XAxis extends AxisBase {
    /**
     * The real enum also has BOTH_SIDED and inside positions.
     */
    public enum XAxisPosition { TOP, BOTTOM }

    protected XAxisPosition mPosition = XAxisPosition.TOP;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled;
    protected ValueFormatter mAxisValueFormatter;

    public final void setPosition(XAxisPosition pos) {
        this.mPosition = pos;
    }

    public final void setGranularity(float granularity) {
        this.mGranularity = granularity;
    }

    public final void setGranularityEnabled(boolean enabled) {
        this.mGranularityEnabled = enabled;
    }

    public final void setValueFormatter(ValueFormatter f) {
        this.mAxisValueFormatter = f;
    }

    public final ValueFormatter getValueFormatter() {
        return this.mAxisValueFormatter;
    }
}
