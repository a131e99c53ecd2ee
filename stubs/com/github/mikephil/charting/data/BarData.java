package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's chart data (MonospaceFragment's chart): the data sets and the bar width
 * as a share of each slot.
 */
public class BarData {
    protected List<BarDataSet> mDataSets;
    protected float mBarWidth = 0.85f;

    public BarData(List<BarDataSet> dataSets) {
        this.mDataSets = dataSets;
    }

    /**
     * An out-of-range index throws here; the real class returns null.
     */
    public final BarDataSet getDataSetByIndex(int index) {
        return this.mDataSets.get(index);
    }

    /** Told that the data changed; the stand-in keeps nothing derived from it. */
    public final void notifyDataChanged() {
    }

    /** Told to recompute its bounds; the stand-in computes them when it draws. */
    public final void RemoteActionCompatParcelizer() {
    }

    public final List<BarDataSet> getDataSets() {
        return this.mDataSets;
    }

    public final void setBarWidth(float barWidth) {
        this.mBarWidth = barWidth;
    }

    public final float getBarWidth() {
        return this.mBarWidth;
    }
}
