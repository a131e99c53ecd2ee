package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's y axis settings (MonospaceFragment's chart).
 */
public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    protected YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    protected float mSpacePercentTop = 10f;

    /** Told that the settings changed; the stand-in reads them when it draws. */
    public final void write() {
    }

    public final void setPosition(YAxisLabelPosition pos) {
        this.mPosition = pos;
    }

    public final void setSpaceTop(float percent) {
        this.mSpacePercentTop = percent;
    }
}
