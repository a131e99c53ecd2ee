package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's data point (MonospaceFragment's chart): a position and a value.
 */
public class Entry {
    final float x;
    final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The point's position on the x axis. */
    public final float getX() {
        return this.x;
    }

    /** The point's value. */
    public final float getY() {
        return this.y;
    }
}
