package com.github.mikephil.charting.formatter;

/**
 * Stand-in for MPAndroidChart's axis label formatter (MonospaceFragment's chart).
 */
public abstract class ValueFormatter {
    /**
     * Abstract here; the real class formats the number by default.
     */
    public abstract String getFormattedValue(float value);
}
