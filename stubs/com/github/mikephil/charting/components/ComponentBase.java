package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's base of every chart part (description, axes, legend) that the weekly earnings tab
 * (MonospaceFragment) uses: whether it shows.
 */
public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public final void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }
}
