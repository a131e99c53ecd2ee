package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Stand-in for MPAndroidChart's listener told of the bar a person taps (MonospaceFragment's chart).
 */
public interface OnChartValueSelectedListener {
    /**
     * The real listener also has onNothingSelected; none here.
     */
    void onValueSelected(Entry entry, Highlight h);
}
