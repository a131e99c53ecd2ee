package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's bar entry (MonospaceFragment's chart).
 */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
