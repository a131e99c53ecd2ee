package com.github.mikephil.charting.components;

import app.location.zzadd;

/**
 * Stand-in for MPAndroidChart's x axis settings (MonospaceFragment's chart); the label formatter names
 * each bar.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    protected XAxisPosition mPosition = XAxisPosition.TOP;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled;
    protected zzadd mAxisValueFormatter;

    public final void setPosition(XAxisPosition pos) {
        this.mPosition = pos;
    }

    public final void setGranularity(float granularity) {
        this.mGranularity = granularity;
    }

    public final void setGranularityEnabled(boolean enabled) {
        this.mGranularityEnabled = enabled;
    }

    public final void setValueFormatter(zzadd f) {
        this.mAxisValueFormatter = f;
    }

    public final zzadd getValueFormatter() {
        return this.mAxisValueFormatter;
    }
}
